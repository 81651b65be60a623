// Stand-in for the TongDun device-fingerprint SDK (cn.tongdun.android), which no registry serves: only the members
// this project calls. The fingerprint is made on this device, a hash of its build and its Android id; init hands it
// to the options' callback on a thread of its own, and onEvent answers it once init ran.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cn.tongdun.android.shell.inter.FMCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FMAgent {
    private static volatile String fingerprint = "";

    private FMAgent() {
    }

    public static void init(Context context, TDOption option) {
        String made = fingerprint(context);
        fingerprint = made;
        if (option.callback != null) {
            new Thread(() -> option.callback.onEvent(made), "FMAgent").start();
        }
    }

    /** The fingerprint; empty before init. */
    public static String onEvent(Context context) {
        return fingerprint;
    }

    private static String fingerprint(Context context) {
        String device = Build.MANUFACTURER + '/' + Build.MODEL + '/' + Build.FINGERPRINT + '/'
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private boolean production;
        private FMCallback callback;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        /** The stand-in reads no installed packages. */
        public Builder disableInstallPackageList() {
            return this;
        }

        /** The stand-in reads no sensors. */
        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(production, callback);
        }
    }
}
