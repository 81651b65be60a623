// Stand-in for the TongDun device-fingerprint SDK (cn.tongdun.android), which no registry serves: the options that
// FMAgent.Builder makes.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

public final class TDOption {
    final boolean production;
    final FMCallback callback;

    TDOption(boolean production, FMCallback callback) {
        this.production = production;
        this.callback = callback;
    }
}
