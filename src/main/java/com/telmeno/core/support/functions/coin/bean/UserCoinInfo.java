package com.telmeno.core.support.functions.coin.bean;

/** The coins that the user has on the app's server. */
public class UserCoinInfo {

    private double coin;

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }
}
