// Stand-in for the TongDun device-fingerprint SDK (cn.tongdun.android), which no registry serves: told the fingerprint.
package cn.tongdun.android.shell.inter;

public interface FMCallback {
    void onEvent(String deviceId);
}
