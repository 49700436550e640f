/*
 * Shows another user's profile and lets the logged user follow, unfollow, accept that user's
 * invitation or block them. onCreate resolves the user from the extras and closes the screen if
 * there is none or it has no id. It then draws the passed data, checks contatosBloqueados once,
 * and wires each counter or link to a screen, passing the user's id, name, photo or whole object.
 * Between onStart and onStop, two live listeners keep the display in step with usuarios/<id> and
 * keep souFa in step with fans/<friend>/<me>. atualizarBotao turns souFa and aceitarConvite into
 * the button label, and the click handler picks its action from the same two values.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A friend's profile. The friend comes in the extra "usuarioSelecionado" (or "usuarioPesquisa"
 * from the search screens); "aceitarConvite" marks a friend whose invitation is being answered.
 * Following writes fans/<friend>/<me>, meuIdolos/<me>/<friend> and
 * fansQueRecebemPostagens/<friend>/<me>; a friend who turned amigosEntramAutomaticamente off gets
 * an invitation (convitesNovosFas) instead. The links open the friend's own screens.
 */
public class PerfilAmigoSelecionadoActivity extends AppCompatActivity {

    /**
     * usuarioSelecionado starts from the extra and is replaced by each usable snapshot of
     * usuarios/<id>. The links therefore pass the latest data received.
     */
    private Usuario usuarioSelecionado, usuarioLogado;
    /**
     * This is non-null only when the extra was given, and any value, even an empty string, selects
     * accept mode. It is cleared after a successful accept.
     */
    private String aceitarConvite;
    /**
     * amigoRef and souFaRef stay null when onCreate closes early, and onStart and onStop test
     * amigoRef for exactly that case.
     */
    private DatabaseReference firebaseRef, amigoRef, souFaRef;
    private ValueEventListener valueEventListenerAmigo, valueEventListenerSouFa;
    /**
     * souFa stays false until the first fans snapshot arrives, so a click before then takes the
     * follow path.
     */
    private boolean souFa = false;

    private CircleImageView imagePerfilAmigo;
    private TextView txtNomePerfilAmigo, txtMsgPerfilAmigo, txtPostagensPerfilAmigo, txtRecadosPerfilAmigo,
            txtDepoimentosPerfilAmigo, txtFotosPerfilAmigo, txtFasPerfilAmigo, txtIdolosPerfilAmigo,
            txtAnunciosPerfilAmigo, txtQualidadesPerfilAmigo, txtLikesPerfilAmigo, txtFamiliaPerfilAmigo,
            txtDesafiosPerfilAmigo, txtBloquearPerfilAmigo;
    private Button btnAcaoPerfilAmigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil_amigo_selecionado);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Perfil");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imagePerfilAmigo = findViewById(R.id.imagePerfilAmigo);
        txtNomePerfilAmigo = findViewById(R.id.txtNomePerfilAmigo);
        txtMsgPerfilAmigo = findViewById(R.id.txtMsgPerfilAmigo);
        txtPostagensPerfilAmigo = findViewById(R.id.txtPostagensPerfilAmigo);
        txtRecadosPerfilAmigo = findViewById(R.id.txtRecadosPerfilAmigo);
        txtDepoimentosPerfilAmigo = findViewById(R.id.txtDepoimentosPerfilAmigo);
        txtFotosPerfilAmigo = findViewById(R.id.txtFotosPerfilAmigo);
        txtFasPerfilAmigo = findViewById(R.id.txtFasPerfilAmigo);
        txtIdolosPerfilAmigo = findViewById(R.id.txtIdolosPerfilAmigo);
        txtAnunciosPerfilAmigo = findViewById(R.id.txtAnunciosPerfilAmigo);
        txtQualidadesPerfilAmigo = findViewById(R.id.txtQualidadesPerfilAmigo);
        txtLikesPerfilAmigo = findViewById(R.id.txtLikesPerfilAmigo);
        txtFamiliaPerfilAmigo = findViewById(R.id.txtFamiliaPerfilAmigo);
        txtDesafiosPerfilAmigo = findViewById(R.id.txtDesafiosPerfilAmigo);
        txtBloquearPerfilAmigo = findViewById(R.id.txtBloquearPerfilAmigo);
        btnAcaoPerfilAmigo = findViewById(R.id.btnAcaoPerfilAmigo);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "usuarioSelecionado" takes priority. "usuarioPesquisa" is read only when the first
            // key is absent or not set to a user.
            usuarioSelecionado = (Usuario) bundle.getSerializable("usuarioSelecionado");
            if (usuarioSelecionado == null) {
                usuarioSelecionado = (Usuario) bundle.getSerializable("usuarioPesquisa");
            }
            aceitarConvite = bundle.getString("aceitarConvite");
        }
        // Closing and returning here skips the reference and listener setup below, which is why
        // amigoRef can be null later.
        if (usuarioSelecionado == null || usuarioSelecionado.getId() == null) {
            finish();
            return;
        }
        // The profile is first drawn from the passed object, so the screen is filled before the
        // live snapshot arrives and redraws it.
        exibirDados();

        amigoRef = firebaseRef.child("usuarios").child(usuarioSelecionado.getId());
        // This is the node gravarSeguidor writes when the logged user follows this friend, so its
        // existence is what souFa means.
        souFaRef = firebaseRef.child("fans").child(usuarioSelecionado.getId()).child(usuarioLogado.getId());

        // A friend who blocked the logged-in user cannot be seen.
        firebaseRef.child("contatosBloqueados").child(usuarioSelecionado.getId()).child(usuarioLogado.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The check is read once and asynchronously. The profile is already drawn
                        // when a block closes the screen, and a block written while the screen is
                        // open is not noticed here.
                        if (dataSnapshot.exists()) {
                            Toast.makeText(PerfilAmigoSelecionadoActivity.this,
                                    "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        btnAcaoPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept mode is checked before the follow state, so with an invitation pending
                // the button never follows or unfollows.
                if (aceitarConvite != null) {
                    aceitarConviteDeAmizade();
                } else if (souFa) {
                    deixarDeSeguir();
                } else {
                    seguir();
                }
            }
        });

        txtPostagensPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                // putExtrasMiguxo adds the shared four keys. Each target then also gets the whole
                // user object under the key that screen reads.
                putExtrasMiguxo(i);
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtRecadosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, RecadosDoMeuMiguxoActivity.class);
                putExtrasMiguxo(i);
                i.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtDepoimentosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, DepoimentosActivity.class);
                putExtrasMiguxo(i);
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtFotosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                putExtrasMiguxo(i);
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("dadosMiguxo", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtFasPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, MeusFasActivity.class);
                // "oQueE" set to "fa" selects the fan list, and the friend's id under "idMiguxo"
                // selects whose fans are shown.
                i.putExtra("oQueE", "fa");
                i.putExtra("idMiguxo", usuarioSelecionado.getId());
                startActivity(i);
            }
        });
        txtIdolosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, MeusIdolosQueAcompanhoActivity.class);
                i.putExtra("idMiguxo", usuarioSelecionado.getId());
                startActivity(i);
            }
        });
        txtAnunciosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, AnunciosPerfilAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtQualidadesPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, MinhasQualidadesActivity.class);
                // The qualities screen always opens on the fixed "Confiável" type.
                i.putExtra("tipoQualidade", "Confiável");
                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtLikesPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, LikesNoMeuPerfilActivity.class);
                i.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(i);
            }
        });
        txtFamiliaPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, FamiliaActivity.class);
                i.putExtra("dados", usuarioSelecionado);
                // "oQueSou" set to "amigo" tells the family screen it is viewing someone else's
                // data. The diary and special-dates links below pass the same value.
                i.putExtra("oQueSou", "amigo");
                startActivity(i);
            }
        });
        txtDesafiosPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                startActivity(i);
            }
        });
        // The friend's questions, diary and special dates.
        findViewById(R.id.txtPerguntasPerfilAmigo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, PerguntasRespostasActivity.class);
                i.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(i);
            }
        });
        findViewById(R.id.txtDiarioPerfilAmigo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, CalendarioActivity.class);
                i.putExtra("dadosAmigo", usuarioSelecionado);
                i.putExtra("oQueSou", "amigo");
                startActivity(i);
            }
        });
        findViewById(R.id.txtDatasEspeciaisPerfilAmigo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, DatasEspeciaisActivity.class);
                i.putExtra("dados", usuarioSelecionado);
                i.putExtra("oQueSou", "amigo");
                startActivity(i);
            }
        });
        // The friend's photo opens his summary.
        imagePerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The summary gets its data as separate extras. The two counts are converted with
                // String.valueOf, so they arrive as text rather than numbers.
                Intent i = new Intent(PerfilAmigoSelecionadoActivity.this, ResumoMiguxoDoCoracaoActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoAcompanha", String.valueOf(usuarioSelecionado.getAcompanhando()));
                i.putExtra("miguxoDoCoracaoAcompanhado", String.valueOf(usuarioSelecionado.getAcompanhado()));
                startActivity(i);
            }
        });
        txtBloquearPerfilAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bloquear();
            }
        });
    }

    /**
     * putExtrasMiguxo reads the current usuarioSelecionado, so it passes values from the latest
     * snapshot if one has arrived.
     */
    private void putExtrasMiguxo(Intent i) {
        i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
        i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
        i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
        i.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
    }

    private void exibirDados() {
        // exibirDados is called from onCreate and from every usable usuarios snapshot, and each
        // call overwrites all the texts. Each count is joined to its label; for example, 12 posts
        // shows as "12 postagens".
        txtNomePerfilAmigo.setText(usuarioSelecionado.getNome());
        txtMsgPerfilAmigo.setText(usuarioSelecionado.getMsgPerfil());
        txtPostagensPerfilAmigo.setText(usuarioSelecionado.getPostagens() + " postagens");
        txtRecadosPerfilAmigo.setText(usuarioSelecionado.getRecados() + " recados");
        txtDepoimentosPerfilAmigo.setText(usuarioSelecionado.getDepoimentos() + " depoimentos");
        txtFotosPerfilAmigo.setText(usuarioSelecionado.getFotosAlb() + " fotos");
        txtFasPerfilAmigo.setText(usuarioSelecionado.getAcompanhado() + " fãs");
        txtIdolosPerfilAmigo.setText(usuarioSelecionado.getAcompanhando() + " ídolos");
        // A null or empty photo path shows the bundled avatar. Any other path is parsed as a Uri
        // and loaded with Glide, and an exception while starting the load is only printed.
        if (usuarioSelecionado.getCaminhoFoto() != null && !usuarioSelecionado.getCaminhoFoto().isEmpty()) {
            try {
                Glide.with(PerfilAmigoSelecionadoActivity.this).load(Uri.parse(usuarioSelecionado.getCaminhoFoto())).into(imagePerfilAmigo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imagePerfilAmigo.setImageResource(R.drawable.avatar);
        }
    }

    private void atualizarBotao() {
        // Accept mode wins even on one's own profile. Otherwise, one's own profile hides both the
        // button and the block link, and for other profiles the label follows souFa. Hidden views
        // are never made visible again in this class.
        if (aceitarConvite != null) {
            btnAcaoPerfilAmigo.setText("Aceitar convite");
        } else if (usuarioSelecionado.getId().equals(usuarioLogado.getId())) {
            btnAcaoPerfilAmigo.setVisibility(View.GONE);
            txtBloquearPerfilAmigo.setVisibility(View.GONE);
        } else if (souFa) {
            btnAcaoPerfilAmigo.setText("Deixar de seguir");
        } else {
            btnAcaoPerfilAmigo.setText("Seguir");
        }
    }

    /** Makes a copy with just the keys that the fan lists read. */
    private Usuario resumo(Usuario u) {
        // The copy is what gets stored in the fan lists, so only id, name, email and photo path
        // are written, and none of the source user's counters.
        Usuario r = new Usuario();
        r.setId(u.getId());
        r.setNome(u.getNome());
        r.setEmail(u.getEmail());
        r.setCaminhoFoto(u.getCaminhoFoto());
        return r;
    }

    /** fa follows idolo: fans/<idolo>/<fa>, meuIdolos/<fa>/<idolo>, fansQueRecebemPostagens/<idolo>/<fa>. */
    private void gravarSeguidor(Usuario idolo, Usuario fa) {
        // All three paths go into one updateChildren call, so Firebase writes them as a single
        // multi-path update.
        Map objeto = new HashMap();
        objeto.put("/fans/" + idolo.getId() + "/" + fa.getId(), resumo(fa));
        objeto.put("/meuIdolos/" + fa.getId() + "/" + idolo.getId(), resumo(idolo));
        // This third node stores just the fan's id as its value, not a user object.
        objeto.put("/fansQueRecebemPostagens/" + idolo.getId() + "/" + fa.getId(), fa.getId());
        // No completion listener is attached, so a failed write is not reported on this screen.
        firebaseRef.updateChildren(objeto);
    }

    private void seguir() {
        // Only the exact value "Não" sends an invitation. A null or any other value follows
        // directly.
        if ("Não".equals(usuarioSelecionado.getAmigosEntramAutomaticamente())) {
            // In the invitation object, the id is the recipient's (the friend's), and
            // idAmigoConvite is the sender's (the logged user's).
            Usuario convite = new Usuario();
            convite.setId(usuarioSelecionado.getId());
            convite.setIdAmigoConvite(usuarioLogado.getId());
            convite.setDadosAmigoConvite(resumo(usuarioLogado));
            // The timestamp is formatted as day-month-year followed by 24-hour time with seconds.
            convite.setDataConviteAmizade(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis()));
            // The invitation does not write the fans node, so souFa stays false and the button
            // still reads "Seguir".
            convite.enviarConviteDeAmizade();
            Toast.makeText(this, "Convite enviado para " + usuarioSelecionado.getNome() + "!", Toast.LENGTH_SHORT).show();
        } else {
            // Here the friend is the idol and the logged user the fan. The fans listener then sees
            // the node, sets souFa and changes the label.
            gravarSeguidor(usuarioSelecionado, usuarioLogado);
            Toast.makeText(this, "Agora você é fã de " + usuarioSelecionado.getNome() + "!", Toast.LENGTH_SHORT).show();
        }
    }

    private void deixarDeSeguir() {
        // A null value in updateChildren deletes that path, so the three follow nodes are removed
        // in one update, and the souFa listener then reports not following.
        Map objeto = new HashMap();
        objeto.put("/fans/" + usuarioSelecionado.getId() + "/" + usuarioLogado.getId(), null);
        objeto.put("/meuIdolos/" + usuarioLogado.getId() + "/" + usuarioSelecionado.getId(), null);
        objeto.put("/fansQueRecebemPostagens/" + usuarioSelecionado.getId() + "/" + usuarioLogado.getId(), null);
        firebaseRef.updateChildren(objeto);
    }

    private void aceitarConviteDeAmizade() {
        // The roles are reversed from seguir: the invitation's sender becomes a fan of the logged
        // user.
        gravarSeguidor(usuarioLogado, usuarioSelecionado);
        // The answered invitation is stored under convitesNovosFas/<logged user>/<sender> and is
        // deleted after the follow data is queued.
        firebaseRef.child("convitesNovosFas").child(usuarioLogado.getId()).child(usuarioSelecionado.getId()).removeValue();
        Toast.makeText(this, usuarioSelecionado.getNome() + " agora é seu fã!", Toast.LENGTH_SHORT).show();
        // Clearing the flag before atualizarBotao makes the label fall back to the follow state,
        // and later clicks follow or unfollow.
        aceitarConvite = null;
        atualizarBotao();
    }

    private void bloquear() {
        // The block reuses the invitation fields of Usuario: the id is the logged user as owner,
        // and idAmigoConvite is the blocked friend. The object's bloquearContato call does the
        // writing.
        Usuario bloqueio = new Usuario();
        bloqueio.setId(usuarioLogado.getId());
        bloqueio.setIdAmigoConvite(usuarioSelecionado.getId());
        bloqueio.setDadosAmigoConvite(resumo(usuarioSelecionado));
        bloqueio.setDataConviteAmizade(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis()));
        bloqueio.bloquearContato();
        Toast.makeText(this, usuarioSelecionado.getNome() + " bloqueado com sucesso!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate closed early, so there is nothing to listen to. onStop makes the same check.
        if (amigoRef == null) return;
        // The listener fires with the current data right away and on every later change while the
        // activity is started.
        valueEventListenerAmigo = amigoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Usuario u = dataSnapshot.getValue(Usuario.class);
                // A missing node or a snapshot without an id is ignored, and the last shown data
                // stays on screen.
                if (u != null && u.getId() != null) {
                    usuarioSelecionado = u;
                    exibirDados();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        valueEventListenerSouFa = souFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The first callback comes right after attaching, which sets souFa and the button
                // label shortly after start.
                souFa = dataSnapshot.exists();
                atualizarBotao();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (amigoRef == null) return;
        // Listeners are removed here because onStart adds them again, which keeps one pair
        // attached at a time.
        amigoRef.removeEventListener(valueEventListenerAmigo);
        souFaRef.removeEventListener(valueEventListenerSouFa);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns to whichever one opened it.
        finish();
        return false;
    }
}
