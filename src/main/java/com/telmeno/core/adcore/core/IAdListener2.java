package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraReward;

/**
 * {@link IAdListener} with the error of a failed show or a failed reward, and the extra reward a video grants.
 */
public interface IAdListener2 extends IAdListener {

    void onAdShowFailed(ErrorInfo errorInfo);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdExtraReward(ExtraReward extraReward);
}
