/*
 * RecyclerView adapter for the promoted-app list: each row loads its icon from BASEURLADS plus the
 * item's icon path, shows the name, and labels the button by app type and by whether the package
 * is installed. A tap reports a hit through CustomAdsClass.setHitCount with appIdMain and the item
 * id, then launches the installed app or opens appLink. appIdMain is static and shared by every
 * instance, so setAppIdMain should run before any tap.
 */
package com.ac.englishtokannadatranslator.customads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtokannadatranslator.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class CustomAdsAdapter extends RecyclerView.Adapter<CustomAdsAdapter.Holder> {

    /**
     * Starts empty, so a hit sent before setAppIdMain carries an empty app id.
     */
    private static String appIdMain = "";
    private final List<AdSettingsResponce.CustomAdsAppListItem> list;
    private final Context context;

    public CustomAdsAdapter(List<AdSettingsResponce.CustomAdsAppListItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public static void setAppIdMain(String appId) {
        appIdMain = appId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.custom_ads_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AdSettingsResponce.CustomAdsAppListItem item = list.get(position);
        Glide.with(context).load(APICall.BASEURLADS + item.getAppIcon()).into(holder.appIcon);
        holder.appName.setText(item.getAppName());
        // The web or Android label is set first and then overridden when the package is installed,
        // so an installed package wins even for a web-type item.
        if (item.getApp_type().toLowerCase().equals("web")) {
            holder.installTxt.setText(CustomAdsClass.WEB);
        } else {
            holder.installTxt.setText(CustomAdsClass.ANDROID);
        }
        if (CustomAdsClass.appInstalledOrNot(context, item.getAppPackage())) {
            holder.installTxt.setText(CustomAdsClass.ANDROID_ENGAGAUGE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAdsClass.setHitCount(appIdMain, "" + item.getAppId());
                // The action is chosen from the label text set at bind time rather than by
                // checking installation again.
                if (holder.installTxt.getText().equals(CustomAdsClass.ANDROID_ENGAGAUGE)) {
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(item.getAppPackage()));
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAppLink())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView appName, installTxt;

        Holder(View v) {
            super(v);
            appIcon = v.findViewById(R.id.app_icon);
            appName = v.findViewById(R.id.app_name_text);
            installTxt = v.findViewById(R.id.install_txt);
        }
    }
}
