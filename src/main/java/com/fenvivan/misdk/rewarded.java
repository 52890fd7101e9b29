/*
 * Same load, show and close as fullInitial on rewardVideoAdCallBack; it adds only the Reward
 * message.
 */
package com.fenvivan.misdk;

/**
 * 激励广告: "Reward" once the video has been watched, before "Close".
 */
public class rewarded extends fullInitial {
    public rewarded(){
        super("rewardVideoAdCallBack");
    }

    @Override
    protected void onReward(){
        callUnity("Reward");
    }
}
