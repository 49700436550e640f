/*
 * Builds a two-button automatic-reply editor in which each step appears only after the one before
 * it is used. Text typed for a button label is copied live onto a preview button. Clicking a
 * slot's "Botao" radio shows that slot's LinearLayout. Clicking a link or reply radio shows the
 * final-action field with a matching hint, and typing in that field reveals the next horizontal
 * scroll row. The first slot drives botao1 and hSOpcoesSegundoBotao, and the second drives botao2
 * and hSOpcoesTerceiroBotao. Nothing here is saved or sent; all state lives in the views
 * themselves.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alrato.santos.clevison.alrato.R;

public class ChatBotChatActivity extends AppCompatActivity {

    /**
     * The label inputs are mirrored into botao1 and botao2. Each final-action input holds either a
     * link or a reply text, depending on which action radio was last clicked.
     */
    private TextInputEditText editTextoBotao,
                                editTextoBotao2,
                                editAcaoFinalBotao1,
                                editAcaoFinalBotao2;
    /**
     * Radios come in pairs for each of the two slots: Botao/Opcao and Link/Resposta. The click
     * handlers keep each pair exclusive themselves by setting both buttons of the pair on every
     * click.
     */
    private RadioButton rbOpcaoBotao,
                        rbOpcaoOpcao,
                        rbOpcaoBotao2,
                        rbOpcaoOpcao2,
                        rbAcaoLinkBotao1,
                        rbAcaoRespostaBotao1,
                        rbAcaoLinkBotao2,
                        rbAcaoRespostaBotao2;
    /**
     * Hidden at start. Each becomes visible when its slot's Botao radio is clicked and hides again
     * on that slot's Opcao radio.
     */
    private LinearLayout lLOpcaoPrimeiroBotao,
                        lLOpcaoSegundoBotao;
    /**
     * Scroll rows revealed by typing in the final-action fields; nothing in this class hides them
     * again once shown.
     */
    private HorizontalScrollView hSOpcoesSegundoBotao,
                        hSOpcoesTerceiroBotao;
    /**
     * Preview buttons whose text follows the label inputs as the user types.
     */
    private Button botao1, botao2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot_chat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Respostas automática");
        toolbar.setSubtitle("Personalise as repostas do chat");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rbOpcaoBotao = findViewById(R.id.rbOpcaoBotao);
        rbOpcaoOpcao = findViewById(R.id.rbOpcaoOpcao);
        lLOpcaoPrimeiroBotao = findViewById(R.id.lLOpcaoPrimeiroBotao);
        lLOpcaoSegundoBotao = findViewById(R.id.lLOpcaoSegundoBotao);
        editTextoBotao = findViewById(R.id.editTextoBotao);
        editTextoBotao2 = findViewById(R.id.editTextoBotao2);
        editAcaoFinalBotao1 = findViewById(R.id.editAcaoFinalBotao1);
        editAcaoFinalBotao2 = findViewById(R.id.editAcaoFinalBotao2);
        botao1 = findViewById(R.id.botao1);
        botao2 = findViewById(R.id.botao2);
        hSOpcoesSegundoBotao = findViewById(R.id.hSOpcoesSegundoBotao);
        hSOpcoesTerceiroBotao = findViewById(R.id.hSOpcoesTerceiroBotao);
        rbAcaoLinkBotao1 = findViewById(R.id.rbAcaoLinkBotao1);
        rbAcaoRespostaBotao1 = findViewById(R.id.rbAcaoRespostaBotao1);
        rbAcaoLinkBotao2 = findViewById(R.id.rbAcaoLinkBotao2);
        rbAcaoRespostaBotao2 = findViewById(R.id.rbAcaoRespostaBotao2);
        rbOpcaoBotao2 = findViewById(R.id.rbOpcaoBotao2);
        rbOpcaoOpcao2 = findViewById(R.id.rbOpcaoOpcao2);

        // onTextChanged reads the whole field instead of the changed range, so botao1 always shows
        // the full current label. Typing "Oi" leaves botao1 reading "Oi", and clearing the field
        // blanks it.
        editTextoBotao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String texto = editTextoBotao.getText().toString();
                botao1.setText(texto);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Hiding these six views after findViewById overrides whatever visibility the layout gives
        // them, so every chained section starts collapsed.
        lLOpcaoPrimeiroBotao.setVisibility(View.GONE);
        lLOpcaoSegundoBotao.setVisibility(View.GONE);
        editAcaoFinalBotao1.setVisibility(View.GONE);
        editAcaoFinalBotao2.setVisibility(View.GONE);
        hSOpcoesSegundoBotao.setVisibility(View.GONE);
        hSOpcoesTerceiroBotao.setVisibility(View.GONE);

        // Clicking Botao expands the first slot's section. The Opcao handler below collapses only
        // lLOpcaoPrimeiroBotao, so editAcaoFinalBotao1 and hSOpcoesSegundoBotao keep whatever
        // visibility they already had.
        rbOpcaoBotao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOpcaoBotao.setChecked(true);
                rbOpcaoOpcao.setChecked(false);
                lLOpcaoPrimeiroBotao.setVisibility(View.VISIBLE);
            }
        });

        rbOpcaoOpcao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOpcaoBotao.setChecked(false);
                rbOpcaoOpcao.setChecked(true);
                lLOpcaoPrimeiroBotao.setVisibility(View.GONE);
            }
        });

        // Both action radios show the same editAcaoFinalBotao1 field and differ only in its hint.
        // Switching between link and reply therefore keeps any text already typed.
        rbAcaoLinkBotao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbAcaoLinkBotao1.setChecked(true);
                rbAcaoRespostaBotao1.setChecked(false);
                editAcaoFinalBotao1.setVisibility(View.VISIBLE);
                editAcaoFinalBotao1.setHint("Insira o link válido");
            }
        });

        rbAcaoRespostaBotao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbAcaoLinkBotao1.setChecked(false);
                rbAcaoRespostaBotao1.setChecked(true);
                editAcaoFinalBotao1.setVisibility(View.VISIBLE);
                editAcaoFinalBotao1.setHint("Digite uma resposta a ser enviada ao usuário");
            }
        });

        // Any text change reveals hSOpcoesSegundoBotao, including deleting everything, and nothing
        // hides the row again. setHint alone does not count as a text change, so picking an action
        // radio does not reveal it.
        editAcaoFinalBotao1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hSOpcoesSegundoBotao.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The second slot repeats the first slot's pattern with its own views: rbOpcaoBotao2 shows
        // lLOpcaoSegundoBotao and rbOpcaoOpcao2 hides it. The action field and scroll row for this
        // slot are left untouched either way.
        rbOpcaoBotao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOpcaoBotao2.setChecked(true);
                rbOpcaoOpcao2.setChecked(false);
                lLOpcaoSegundoBotao.setVisibility(View.VISIBLE);
            }
        });

        rbOpcaoOpcao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOpcaoBotao2.setChecked(false);
                rbOpcaoOpcao2.setChecked(true);
                lLOpcaoSegundoBotao.setVisibility(View.GONE);
            }
        });

        // Mirrors the whole of editTextoBotao2 into botao2 on every change, the same way as the
        // first label.
        editTextoBotao2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String texto = editTextoBotao2.getText().toString();
                botao2.setText(texto);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Link and reply for the second slot share editAcaoFinalBotao2, with the hint as the only
        // difference.
        rbAcaoLinkBotao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbAcaoLinkBotao2.setChecked(true);
                rbAcaoRespostaBotao2.setChecked(false);
                editAcaoFinalBotao2.setVisibility(View.VISIBLE);
                editAcaoFinalBotao2.setHint("Insira o link válido");
            }
        });

        rbAcaoRespostaBotao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbAcaoLinkBotao2.setChecked(false);
                rbAcaoRespostaBotao2.setChecked(true);
                editAcaoFinalBotao2.setVisibility(View.VISIBLE);
                editAcaoFinalBotao2.setHint("Digite uma resposta a ser enviada ao usuário");
            }
        });

        // Typing in the second action field reveals hSOpcoesTerceiroBotao, the last row this
        // screen opens. Like the first row, it stays visible even if the field is cleared.
        editAcaoFinalBotao2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hSOpcoesTerceiroBotao.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * The up arrow finishes this activity and returns to the previous screen. Labels and actions
     * typed here are discarded along with the views.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
