package com.telmeno.core.support.functions.coin.bean;

/** The outcome of an operation on the user's coins: the coins that it actually added (or took). */
public class OperateCoinInfo {

    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
