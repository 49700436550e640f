/*
 * Entry screen for creating a chat bot. It sets up a toolbar with an up arrow and one button that
 * opens ChatBotChatActivity, where the automatic replies are put together.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.alrato.santos.clevison.alrato.R;

public class ChatBotActivity extends AppCompatActivity {

    private Button btnChatBotChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Novo chat bot");
        toolbar.setSubtitle("Crie seu chat boot do jeito que quiser");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnChatBotChat = findViewById(R.id.btnChatBotChat);
        // Each click starts a new ChatBotChatActivity with no extras, and this screen stays
        // underneath it.
        btnChatBotChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ChatBotChatActivity.class));
            }
        });
    }

    /**
     * The up arrow simply finishes this activity, going back to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
