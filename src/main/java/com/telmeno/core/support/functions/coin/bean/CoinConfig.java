package com.telmeno.core.support.functions.coin.bean;

/** A way to earn coins, as the app's server configures it: its id and the coins it gives. */
public class CoinConfig {

    private int id;
    private double coin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }
}
