/*
 * Application subclass that stores itself in a static field during onCreate so that other code can
 * reach it through getGameApp. It also looks up the package's version code and version name
 * through PackageManager, and each lookup has a fixed fallback value. The lifecycle overrides only
 * delegate to the App superclass.
 */
package com.game.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;

import com.android.main.App;
import com.game.utils.FileUtils;

public class GameApp extends App {

    private static GameApp mGameApp;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getGameApp returns null until this line has run.
        mGameApp = this;
    }

    private void installObb() {
        String packageName = getPackageName();
        String vercode = "" + getVersionCode(packageName);
        String obbFilePath = getObbDir().getAbsolutePath() + "/main." + vercode + "." + packageName + ".obb";
        FileUtils fileUtils = FileUtils.getInstance(this);
        FileUtils.FileOperateCallback callback = new FileUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String error) {

            }
        };
        fileUtils.copyAssetsToSD("main.obb", obbFilePath).setFileOperateCallback(callback);
    }

    /**
     * Any exception from the lookup, such as a missing package, is swallowed and yields 100
     * instead.
     */
    private int getVersionCode(String packageName) {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
        }
        return 100;
    }

    /**
     * Any lookup failure yields the string 1.0.0 rather than null or an exception.
     */
    private String getVersionName(String packageName) {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
        }
        return "1.0.0";
    }

    public static GameApp getGameApp() {
        return mGameApp;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
