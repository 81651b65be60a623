/*
 * Loads and shows a full-screen interstitial from the com.qq.e SDK as one source in the inherited
 * loader chain. loadAd builds the UnifiedInterstitialAD, using the bidding constructor when
 * bidToken is set. Its listener turns SDK events into IAdListener calls and, on failure, into
 * loadNext and loadFailStat. The interstitialAd field is shared by the listener, doShow, the
 * bidding reports, destroy and readRawResponse, so each of them depends on loadAd having run with
 * an activity first. On receive, price and request id go to the base class before onAdLoaded
 * fires, and a media listener is attached so onVideoFinish can be reported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * gdt interstitial ad
 */
public class AdType11Loader extends GdtRewardVideoLoader {

    /**
     * Null until loadAd gets past the activity check. doShow, the bidding reports and destroy
     * null-check it, but the receive callback and readRawResponse assume it is set.
     */
    private UnifiedInterstitialAD interstitialAd;

    public AdType11Loader(Context c, AdSource adSourceBean, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(c,adSourceBean,positionConfigItem,adListener,adWorkerParams,requestId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Returns the JSON read out of the SDK object; any reflection failure is thrown to the
        // caller, not caught here.
        return readRawResponse();
    }

    @Override
    protected void loadAd() {
        // An interstitial needs an Activity, so without one this source gives up at once. loadNext
        // hands the request to the next source, and loadFailStat records the reason. When
        // AdSdkManager is in debug mode, a toast also shows sceneAdId with the same message.
        if(getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            LogUtils2.info(AD_LOG_TAG, errorMsg);
            loadNext();

            loadFailStat(errorMsg);

            if (com.telmeno.core.adcore.core.AdSdkManager.getInstance().isDebug()) {

                Toast.makeText(context, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener(){

            @Override 
            public void onNoAD(AdError error) {
                // A tracking request with an empty string, 0 and 3 goes out before the hand-off to
                // the next source; the recorded failure joins the SDK error code and message.
                sendTrackingRequest("", 0, 3);
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + error.getErrorMsg());
                loadNext();
                loadFailStat(error.getErrorCode()+StringDecoder.decode(new byte[]{  }, new byte[]{  }) +error.getErrorMsg());
            }

            @Override 
            public void onADOpened() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }

            @Override 
            public void onADReceive() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                // interstitialAd is assigned before loadFullScreenAD runs, so it is already set
                // here. Price and request id reach the base class, and loadSucceed is set, before
                // onAdLoaded fires, so anything reacting to the load sees a complete, priced
                // result.
                applyEcpmPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                applyRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its callbacks
                // only onVideoComplete reaches adListener, as onVideoFinish; the rest only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener(){
                    @Override 
                    public void onVideoInit() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                    @Override 
                    public void onVideoLoading() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                    @Override 
                    public void onVideoReady(long l) {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + l);
                    }
                    @Override 
                    public void onVideoStart() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                    @Override 
                    public void onVideoPause() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                    @Override 
                    public void onVideoComplete() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                    @Override 
                    public void onVideoError(AdError error) {
                        // error may be null here, in which case only the base message is logged,
                        // without code or text.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + (error != null ? StringDecoder.decode(new byte[]{  }, new byte[]{  })+error.getErrorMsg()+ StringDecoder.decode(new byte[]{  }, new byte[]{  }) +error.getErrorCode() : ""));
                    }
                    @Override 
                    public void onVideoPageOpen() {
                      LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                    @Override 
                    public void onVideoPageClose() {
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                    }
                });
            }

            @Override 
            public void onVideoCached() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }

            @Override 
            public void onADExposure() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override 
            public void onADClicked() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override 
            public void onADLeftApplication() {
            }

            @Override 
            public void onADClosed() {
                LogUtils2.info(null, StringDecoder.decode(new byte[]{  }, new byte[]{  }));
                if (adListener != null) {
                    // Every close reports onRewardFinish before onAdClosed, with no check on
                    // whether the video reached its end.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override 
            public void onRenderSuccess(){
            }

            @Override 
            public void onRenderFail(){
            }
        };

        Activity activity = getActivity();
        // An empty bidToken selects the three-argument constructor; otherwise null is passed as
        // the fourth argument and the token as the fifth.
        if(TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null,bidToken);
        }
        // Results of this load are reported only through interstitialListener callbacks.
        interstitialAd.loadFullScreenAD();
    }

    @Override
    protected boolean isVideo(){
        return true;
    }

    @Override 
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override 
    protected void reportBiddingWin() {
        if(interstitialAd != null) {
            // Sends the inherited biddingPrice as the win price; does nothing if loadAd never
            // created the ad.
            interstitialAd.sendWinNotification(biddingPrice);
        }
    }

    @Override 
    protected void doShow(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override 
    protected void reportBiddingLoss(String winA,int price) {
        if(interstitialAd != null){
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{  }, new byte[]{  }) + getSource().getSourceType() + StringDecoder.decode(new byte[]{  }, new byte[]{  }) + positionId +
            StringDecoder.decode(new byte[]{  }, new byte[]{  }) + winA +StringDecoder.decode(new byte[]{  }, new byte[]{  }) + price);
            // The int argument goes first, then 1, then the string, the same order every loader
            // here uses.
            interstitialAd.sendLossNotification(price,1, winA);
        }
    }

    @Override 
    public void destroy() {
        super.destroy();
        if(interstitialAd!=null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Walks a chain of private SDK fields via reflection to reach the raw JSON response.
     */
    protected JSONObject readRawResponse() throws Throwable {
        // Starts two classes above the runtime class of interstitialAd, looking up the first field
        // there. It then reads three more fields on each holder's own class, and the fifth on the
        // superclass of its holder. A null interstitialAd or a null link throws
        // NullPointerException at the next getClass(). A final value that is not a JSONObject
        // throws ClassCastException. Both escape through throws Throwable.
        Object baseField = ReflectionUtils.getFieldValue(interstitialAd,interstitialAd.getClass().getSuperclass().getSuperclass(),StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        Object childField = ReflectionUtils.getFieldValue(baseField,baseField.getClass(),StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        Object grandchildField = ReflectionUtils.getFieldValue(childField,childField.getClass(),StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        Object innermostField = ReflectionUtils.getFieldValue(grandchildField,grandchildField.getClass(),StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        JSONObject rawResponse = (JSONObject) ReflectionUtils.getFieldValue(innermostField,innermostField.getClass().getSuperclass(),StringDecoder.decode(new byte[]{  }, new byte[]{  }));
        return rawResponse;
    }
}
