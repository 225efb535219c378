package lory.bunny.rabbit.face.camera.utils;

public class Constants {
    /**
     * Turns the full-screen ads on or off.
     */
    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "admob";
    // AdMob's public test ad units.
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
}
