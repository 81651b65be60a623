/*
 * Checks the base loader's bidding path with a subclass that records what the hooks receive
 * instead of loading. It records the token and price a won bid hands to loadAd, and the winner and
 * price a lost bid hands to reportBidLoss. A winning price of 12.345 appears as 1235 in both
 * records, so the base class turns the bid into that whole number before either hook sees it. The
 * winner must bid before the loser is told, because the loss reports the winner's price.
 */
package com.telmeno.core.adcore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The bidding rules that AdLoader keeps for its networks' loaders. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private static class Loader extends AdLoader {
        final List<String> steps = new ArrayList<>();

        Loader(String source) {
            super(RuntimeEnvironment.getApplication(), new AdSource(source, null, null), item(), null, null, "p1");
        }

        @Override
        protected void loadAd() {
            // bidToken and biddingPrice are base-class fields, already set by the won bid when
            // loadAd runs.
            steps.add("load " + bidToken + " at " + biddingPrice);
        }

        @Override
        protected void reportBidLoss() {
            // winnerLoader and winningPrice are set by biddingECPMLoss from the winner passed in.
            steps.add("lost to " + winnerLoader.getSource().getSourceType() + " at " + winningPrice);
        }

        @Override
        protected void doShow(Activity activity) {
        }

        void bidWon(double price) {
            // Of these arguments, only the token and the price show up in loadAd's record.
            onS2sBidSuccess("token", price, "win", "loss");
        }

        void lostTo(AdLoader winner) {
            biddingECPMLoss(winner);
        }
    }

    private static PositionConfigBean.PositionConfigItem item() {
        // The parser fills the item's non-public fields from this JSON: ad id a1 and property 5.
        return JSON.parseObject("{\"adId\": \"a1\", \"property\": 5}", PositionConfigBean.PositionConfigItem.class,
                Feature.SupportNonPublicField);
    }

    @Test
    public void aWonBidLoadsItsAdAtItsPriceAndALossTellsTheWinnersPrice() {
        Loader bidder = new Loader("Sigmob");
        Loader winner = new Loader("GDT");
        winner.bidWon(12.345);
        // The winner has already bid, so its price is set when the losing loader reads it.
        bidder.lostTo(winner);

        assertEquals(List.of("load token at 1235"), winner.steps);
        assertEquals(List.of("lost to GDT at 1235"), bidder.steps);
    }
}
