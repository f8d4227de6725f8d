/*
 * An Activity whose only work is to inflate the carlos_ae_2b3 layout when it is created.
 */
package com.renvavo.web;

import android.app.Activity;
import android.os.Bundle;

import com.torrevo.iboplayer.R;

public class Sports_Listing extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carlos_ae_2b3);
    }
}
