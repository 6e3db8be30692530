package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's activity, which is not rebuilt here: a plain Activity whose
 * content is an empty view where the engine would draw.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
