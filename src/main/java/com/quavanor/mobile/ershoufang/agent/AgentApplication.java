/*
 * Stores itself in a static field at the start of onCreate, so the three static getters, which all
 * return that same object, give null before then. LitePal is set up before Fresco, and Fresco gets
 * its configuration from ImagePipelineHelper rather than its defaults.
 */
package com.quavanor.mobile.ershoufang.agent;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.quavanor.mobile.ershoufang.agent.util.image.ImagePipelineHelper;

import org.litepal.LitePal;

/**
 * The app: one instance, reachable from everywhere; starts the image pipeline and the database.
 */
public class AgentApplication extends Application {

    private static AgentApplication instance;

    public static AgentApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        Fresco.initialize(this, ImagePipelineHelper.getImagePipeline(this));
    }
}
