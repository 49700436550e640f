/*
 * Screen that only inflates the activity_dados_func_para_acc layout; it holds no state and has no
 * handlers.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class DadosFuncParaAccActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dados_func_para_acc);
    }

}
