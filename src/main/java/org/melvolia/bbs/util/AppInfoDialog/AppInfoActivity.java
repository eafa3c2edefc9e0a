package org.melvolia.bbs.util.AppInfoDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The app info screen: the host app's icon, name and version, a note, a market and a close button. */
public class AppInfoActivity extends Activity implements View.OnClickListener {
    /** The note to show, as a String extra of the starting intent. */
    public static final String EXTRA_NOTE = "org.melvolia.bbs.util.AppInfoDialog.EXTRA_NOTE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);

        PackageManager pm = getPackageManager();
        try {
            PackageInfo host = pm.getPackageInfo(getPackageName(), 0);
            ((ImageView) findViewById(R.id.iv_app_info_icon)).setImageDrawable(host.applicationInfo.loadIcon(pm));
            ((TextView) findViewById(R.id.tv_app_info_name)).setText(host.applicationInfo.loadLabel(pm));
            ((TextView) findViewById(R.id.tv_app_info_version_name)).setText(host.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the package this runs in is installed: the placeholders stay
        }
        ((TextView) findViewById(R.id.tv_app_info_note)).setText(getIntent().getStringExtra(EXTRA_NOTE));

        findViewById(R.id.bt_app_info_market).setOnClickListener(this);
        findViewById(R.id.bt_app_info_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_app_info_market) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else {
            finish();
        }
    }
}
