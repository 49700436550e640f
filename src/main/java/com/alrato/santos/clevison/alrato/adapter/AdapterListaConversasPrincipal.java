package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.DepoimentosActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoAlbumDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoListaDeServicosActivity;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.activity.MeusIdolosQueAcompanhoActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueOMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.activity.UauSurpresaaaActivity;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.InfoAuxiliarMsgConversa;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's conversations. It binds the last message, its time, the unread badge and the
 * contact's photo and name. The photo opens a menu of profile actions, including blocking, and the
 * row opens the conversation.
 */
public class AdapterListaConversasPrincipal extends RecyclerView.Adapter<AdapterListaConversasPrincipal.MyViewHolder> {
  private List<MinhasConversas> listaMensagem;
  private Context context;
  private AlertDialog alertDialogOpcoes;
  private Usuario meusDados;
  private String bloqueadoSN;
  private String contatoFavoritoSemNao;
  private String eeNegrito;
  private String eeItalico;
  private String eeSublinhado;
  private String selecioneiFavoSimNao;
  private String queeSurpresinha;
  private String statusMinhasSurpresas;
  private String textoMsgSupresinha;
  private String msgSurpresinha;
  StorageReference ref;
  private AlertDialog alertDialogRadio;
  private String nomeMiguxoEscolhido;
  private String qAnimacaoEscolheu;
  private String queCorEscolhi;
  private String pegaNome;
  private String mEndCidade;
  private String mEndEstado;
  private String mEndPais;
  APIService apiService;
  private String quantasMsgNaoLidas;
  private String idDest;
  boolean notify = false;
  private String idReme;
  private String tipUsu;
  private String filtraOque;
  private String idConversa;
  private String meusQueridosFans;
  private String meusIdolos;

  /**
   * Keeps the given list and context. The context is used to start activities, show dialogs and
   * toasts, and load images.
   */
  public AdapterListaConversasPrincipal(List<MinhasConversas> lista, Context c) {
    this.listaMensagem = lista;
    this.context = c;
  }

  @NonNull
  @Override
  public AdapterListaConversasPrincipal.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself.
    View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_menu_conversas, parent, false);
    return new AdapterListaConversasPrincipal.MyViewHolder(itemLista);
  }

  @Override
  public void onBindViewHolder(@NonNull final AdapterListaConversasPrincipal.MyViewHolder holder, int position) {
    final MinhasConversas conversa = listaMensagem.get(position);
    bloqueadoSN = conversa.getContatoBloqueado();
     meusDados = UsuarioFirebase.getDadosUsuarioLogado();
    try {
      // Builds the Firebase Cloud Messaging client used by sendStoryNotification. A failure is
      // only logged, so apiService keeps its previous value.
      apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);

    } catch (Exception e) {
      e.printStackTrace();
    }
// These two texts come straight from the model. An exception here leaves whatever the recycled
// view showed before.
try {
  holder.ultimaMensagem.setText(conversa.getUltimaMensagemMinhasConversas());
  holder.DatUM.setText(conversa.getUltimaMensageHora());
}catch (Exception e){
  e.printStackTrace();
}

    // The row shows only the short time. Tapping it reveals the full date in a toast.
    holder.DatUM.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Toast.makeText(context,conversa.getUltimaMensageDataCompleta(),Toast.LENGTH_SHORT).show();

      }
    });
    try {
      quantasMsgNaoLidas = conversa.getMsgNaoLidasRemetente();
    } catch (Exception e) {
      e.printStackTrace();
    }
 // Unread badge rules: "0", "haha" and "nda" hide the badge. The literal text "null" shows "1".
 // Any other value is shown as it is, so "3" shows "3".
 try {
     if (quantasMsgNaoLidas != null) {
       if (quantasMsgNaoLidas.equals("0")) {
         holder.nMensagensNaoLidas.setVisibility(View.GONE);
       } else {
         if (quantasMsgNaoLidas.equals("haha")) {
           holder.nMensagensNaoLidas.setVisibility(View.GONE);
         } else {
           if (quantasMsgNaoLidas.equals("null")) {
             holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
             holder.nMensagensNaoLidas.setText("1");
           } else {
             if (quantasMsgNaoLidas.equals("nda")) {
               holder.nMensagensNaoLidas.setVisibility(View.GONE);
             } else {
               holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
               holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
             }
           }
         }
       }
     } else {
         if (quantasMsgNaoLidas.equals("0")) {
           holder.nMensagensNaoLidas.setVisibility(View.GONE);
         } else {
           if (quantasMsgNaoLidas.equals("null")) {
             holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
             holder.nMensagensNaoLidas.setText("1");
           } else {
             if (quantasMsgNaoLidas.equals("nda")) {
               holder.nMensagensNaoLidas.setVisibility(View.GONE);
             } else {
               holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
               holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
             }
           }
         }

     }

 }catch (Exception e){
   // Any error while reading the counter falls back to a hidden badge with the text "haha". That
   // is the same text the rules above treat as hidden.
   e.printStackTrace();
holder.nMensagensNaoLidas.setText("haha");
       holder.nMensagensNaoLidas.setVisibility(View.GONE);


 }

    Usuario usuario = conversa.getUsuarioExibidoConversa();
    // Without a displayed user, the name and photo views are left as they were.
    if (usuario != null) {
      holder.nome.setText(usuario.getNome());
      // A null or empty photo path shows the default avatar. Otherwise Glide loads the path parsed
      // as a Uri.
      if (usuario.getCaminhoFoto() != null) {
        if (usuario.getCaminhoFoto().equals("")) {
          holder.foto.setImageResource(R.drawable.avatar);
        } else {
          if (usuario.getCaminhoFoto().isEmpty()) {
            holder.foto.setImageResource(R.drawable.avatar);
          } else {
            try {
              Uri url = Uri.parse(usuario.getCaminhoFoto());
              Glide.with(context).load(url).into(holder.foto);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      } else {
        holder.foto.setImageResource(R.drawable.avatar);
      }
    }

    holder.foto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try{
        if (bloqueadoSN != null) {
          // Only "Sim" denies access. Null skips the menu entirely, and any other value opens it.
          if (bloqueadoSN.equals("Sim")) {
            Toast.makeText(context, "Você não tem autorização " +
              "para ver as informações deste " +
              "contato", Toast.LENGTH_SHORT).show();
          } else {
            try{
            CharSequence[] itens = {"Ver produtos de empresas que " + conversa.getUsuarioExibidoConversa().getNome() + " revende", "Conversar", "Postagens", "Àlbum de fotos", "Recados",
              "Anúncios",
              "Serviços",
              "Momentos",
              "Perfil",
              "Depoimentos",
              "Ver fãs",
              "Ver ídolos",
              "Bloquear contato"};
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("Escolha o que deseja fazer.");
            // -1 leaves every option unselected. The case numbers below are positions in itens, so
            // inserting or reordering an option means renumbering the switch.
            builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                  case 0: {
                    Intent e = new Intent(context, ProdutosQueOMiguxoRevendeActivity.class);
                    // Profile screens receive the contact's id, name and photo path under these
                    // extra keys. The target activities read them by these names.
                    e.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    e.putExtra("nomeMeuMiguxo", conversa.getUsuarioExibidoConversa().getNome());
                    e.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    context.startActivity(e);
                    break;
                  }
                  case 1: {
                    Intent i = new Intent(context, ConversaActivity.class);
                    // ConversaActivity receives the whole Usuario, not just its id.
                    i.putExtra("conversaContato", conversa.getUsuarioExibidoConversa());
                    context.startActivity(i);
                    break;
                  }
                  case 2: {
                    Intent intent = new Intent(context, MiguxoDoCoracaoPostagensActivity.class);
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    intent.putExtra("nomeMeuMiguxo", conversa.getUsuarioExibidoConversa().getNome());
                    intent.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    intent.putExtra("miguxoDoCoracaoEmail", conversa.getUsuarioExibidoConversa().getEmail());
                    context.startActivity(intent);
                    break;
                  }
                  case 3: {
                    Intent intent = new Intent(context, MeuMiguxoAlbumDeFotosActivity.class);
                    intent.putExtra("miguxoDoCoracaoNome", conversa.getUsuarioExibidoConversa().getNome());
                    intent.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    intent.putExtra("miguxoDoCoracaoAcompanha", "");
                    intent.putExtra("miguxoDoCoracaoAcompanhado", "");
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    context.startActivity(intent);
                    break;
                  }
                  case 4: {
                    Intent intent = new Intent(context, RecadosDoMeuMiguxoActivity.class);
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    intent.putExtra("nomeMeuMiguxo", conversa.getUsuarioExibidoConversa().getNome());
                    intent.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    intent.putExtra("miguxoDoCoracaoEmail", conversa.getUsuarioExibidoConversa().getEmail());
                    context.startActivity(intent);
                    break;
                  }
                  case 5: {
                    Intent intent = new Intent(context, AnunciosPerfilAmigoSelecionadoActivity.class);
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    intent.putExtra("usuarioSelecionado", conversa.getUsuarioExibidoConversa());
                    context.startActivity(intent);
                    break;
                  }
                  case 6: {
                    Intent intent = new Intent(context, MeuMiguxoListaDeServicosActivity.class);
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    intent.putExtra("nomeMeuMiguxo",conversa.getUsuarioExibidoConversa().getNome());
                    intent.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    context.startActivity(intent);
                    break;
                  }
                  case 7:{
                    Intent i = new Intent(context, StoryActivity.class);
                    i.putExtra("userid", conversa.getUsuarioExibidoConversa().getId());
                    i.putExtra("dUsuStore", conversa.getUsuarioExibidoConversa());
                    context.startActivity(i);
                    break;
                  }
                  case 8:{
                    Intent intent = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                    intent.putExtra("usuarioSelecionado", conversa.getUsuarioExibidoConversa());
                    context.startActivity(intent);
                    break;
                  }
                  case 9:{
                    Intent intent = new Intent(context, DepoimentosActivity.class);
                    intent.putExtra("miguxoDoCoracaoId", conversa.getUsuarioExibidoConversa().getId());
                    intent.putExtra("miguxoDoCoracaoFoto", conversa.getUsuarioExibidoConversa().getCaminhoFoto());
                    intent.putExtra("miguxoDoCoracaoEmail", conversa.getUsuarioExibidoConversa().getEmail());
                    intent.putExtra("miguxoDoCoracaoNome", conversa.getUsuarioExibidoConversa().getNome());
                    context.startActivity(intent);
                    break;
                  }
                  case 10:{
                    Intent i = new Intent(context, MeusFasActivity.class);
                    // "fa" tells MeusFasActivity which list to show for this contact.
                    i.putExtra("oQueE", "fa");
                    i.putExtra("idMiguxo", conversa.getUsuarioExibidoConversa().getId());
                    context.startActivity(i);
                    break;
                  }
                  case 11:{
                    Intent i = new Intent(context, MeusIdolosQueAcompanhoActivity.class);
                    i.putExtra("idMiguxo", conversa.getUsuarioExibidoConversa().getId());
                    context.startActivity(i);
                    break;
                  }
                  case 12:{
                    AlertDialog.Builder dialogBloqueio = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                    dialogBloqueio.setTitle("Bloquear contato");
                    dialogBloqueio.setMessage("Tem certeza que deseja bloquear " + conversa.getUsuarioExibidoConversa().getNome() + "?");

                    long millis = System.currentTimeMillis();
                    // The timestamp is taken when the confirmation dialog is built, not when "Sim"
                    // is pressed. The stored date is when the dialog opened.
                    String dateStringT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(millis);
                    dialogBloqueio.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                        Usuario usuarioBloqueado = new Usuario();
                        // The block is stored with me as owner, the contact as target, the
                        // contact's full Usuario as payload and the dialog-time date.
                        usuarioBloqueado.setId(meusDados.getId());
                        usuarioBloqueado.setIdAmigoConvite(conversa.getUsuarioExibidoConversa().getId());

                        usuarioBloqueado.setDataConviteAmizade(dateStringT);
                        usuarioBloqueado.setDadosAmigoConvite(conversa.getUsuarioExibidoConversa());
                        usuarioBloqueado.bloquearContato();

                        // Database keys are the e-mail addresses run through Base64Custom. Both
                        // keys must be built the same way for these paths to meet the nodes
                        // written elsewhere.
                        String idUsuarioSemPonto = Base64Custom.codificarBase64(meusDados.getEmail());
                        String idDestinatario = Base64Custom.codificarBase64(conversa.getUsuarioExibidoConversa().getEmail());
                        DatabaseReference infoConversasAuxiliarDoRemetente = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // Three separate writes mark the block: "Sim" under the contact's
                        // auxiliary node for me, "Fui bloqueado" under my auxiliary node for the
                        // contact, and "Sim" in the contact's conversation entry for me.
                        objeto.put("/infoAuxiliarConversasUsuario/" + idDestinatario + "/" + idUsuarioSemPonto + "/contatoBloqueado", "Sim");
                        infoConversasAuxiliarDoRemetente.updateChildren(objeto);
                        DatabaseReference infoConversasAuxiliarDoRemetente2 = ConfiguracaoFirebase.getFirebase();
                        Map objeto2 = new HashMap();
                        objeto2.put("/infoAuxiliarConversasUsuario/" + idUsuarioSemPonto + "/" + idDestinatario + "/" + "contatoBloqueado", "Fui bloqueado");
                        infoConversasAuxiliarDoRemetente2.updateChildren(objeto2);
                        DatabaseReference infoConversasAuxiliarDoRemetente3 = ConfiguracaoFirebase.getFirebase();
                        Map objeto3 = new HashMap();
                        objeto3.put("/minhasConversasAA/" + idDestinatario + "/" + idUsuarioSemPonto + "/" + "contatoBloqueado", "Sim");
                        infoConversasAuxiliarDoRemetente3.updateChildren(objeto3);
                        if (idDestinatario != null && idUsuarioSemPonto != null) {

                          try {
                            // This is the same node that received contatoBloqueado just above.
                            // When online, the removal follows the update and deletes the whole
                            // node, flag included. When offline, only the flag written above is
                            // left.
                            DatabaseReference conversasRef = ConfiguracaoFirebase.getFirebase().child("minhasConversasAA").child(idDestinatario).child(idUsuarioSemPonto);

                            if (ConexaoInternet.statusInternet(context)) {

                              conversasRef.removeValue();

                            } else {
                              Toast.makeText(context, "Para bloquear o contato, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                            }
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        } else {
                          Toast.makeText(context, "Não foi possível deletar a conversa, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                        }
                        Toast.makeText(context, conversa.getUsuarioExibidoConversa().getNome() + " bloqueado com sucesso!", Toast.LENGTH_LONG).show();

                      }
                    });
                    dialogBloqueio.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {

                      }
                    });
                    AlertDialog alertDialog = dialogBloqueio.create();
                    alertDialog.show();

                    break;

                  }
                }
                // Closes the option list after any choice. For "Bloquear contato" it closes while
                // the confirmation dialog stays open. alertDialogRadio is assigned before show(),
                // so it is set by the time an item can be clicked.
                alertDialogRadio.dismiss();
              }
            });

            alertDialogRadio = builder.create();
            alertDialogRadio.show();

          }
          catch (Exception e){
            e.printStackTrace();
          }
        }
      } }catch (Exception e){
          e.printStackTrace();
        }}
    });
    holder.relativeConversaUsu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          try {
            if (bloqueadoSN.equals("Sim")) {
              Toast.makeText(context, "Você não tem autorização" +
                " para conversar com esse contato", Toast.LENGTH_SHORT).show();
            } else {
              // Group rows go straight to ConversaActivity with "conversaGrupo". Only one-to-one
              // rows reset the unread counter, check for a surprise and open with
              // "conversaContato".
              if (conversa.getIsGroupConversa().equals("true")) {
                Intent i = new Intent(context, ConversaActivity.class);
                i.putExtra("conversaGrupo", conversa.getGrupoConversa());
                context.startActivity(i);
              } else {


                ConfiguracaoFirebase.getFirebase();
                final DatabaseReference mensaEnviadapNaoLida = ConfiguracaoFirebase.getFirebase();
                Map objetosPMEnviado = new HashMap();
                // Writes "nda" to this conversation's unread counter, which the badge rules in
                // onBindViewHolder treat as hidden. The badge disappears the next time the row is
                // bound.
                objetosPMEnviado.put("/" + "minhasConversasAA/" + conversa.getIdMinhasConversasRemetente() + "/" +
                  conversa.getIdMinhasConversasDestinatario() + "/msgNaoLidasRemetente", "nda");
                mensaEnviadapNaoLida.updateChildren(objetosPMEnviado);

                final DatabaseReference ultimaSuprimensa = ConfiguracaoFirebase.getFirebase()
                  .child("infoAuxiliarConversasUsuario")
                  .child(conversa.getIdMinhasConversasRemetente())
                  .child(conversa.getIdMinhasConversasDestinatario());
                // This callback runs only after the click handler returns. So the ConversaActivity
                // started below opens first, and UauSurpresaaaActivity, when the status matches,
                // opens on top of it.
                ultimaSuprimensa.addListenerForSingleValueEvent(new ValueEventListener() {
                  @Override
                  public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.getValue() != null) {
                      InfoAuxiliarMsgConversa infoAuxiliarMsgConversa = dataSnapshot.getValue(InfoAuxiliarMsgConversa.class);
                      statusMinhasSurpresas = infoAuxiliarMsgConversa.getMeuMiguxoStatusSurpresinha();
                      textoMsgSupresinha = infoAuxiliarMsgConversa.getMeuMiguxoTxtSurpresinha();
                      if (statusMinhasSurpresas != null) {
                        // Only the exact status "uhuSurpresinha" opens the surprise screen. A null
                        // status, a missing node or any other value does nothing.
                        if (statusMinhasSurpresas.equals("uhuSurpresinha")) {
                          Intent j = new Intent(context, UauSurpresaaaActivity.class);
                          j.putExtra("uauidUsuConv", infoAuxiliarMsgConversa.getIdUsuarioConversa());
                          j.putExtra("uauidUsuDest", infoAuxiliarMsgConversa.getIdUDestinatario());
                          j.putExtra("uauMeuTexto", infoAuxiliarMsgConversa.getMeuMiguxoTxtSurpresinha());
                          j.putExtra("uauMinhaImagem", infoAuxiliarMsgConversa.getMeuMiguxoImagemSurpresinha());
                          j.putExtra("uauTamFonte", infoAuxiliarMsgConversa.getTamFonteDaMsg());
                          j.putExtra("qualEstiloFonteDaMsg", infoAuxiliarMsgConversa.getQualEstiloFonteDaMsg());
                          context.startActivity(j);
                        }
                      }
                    }
                  }

                  @Override
                  public void onCancelled(DatabaseError databaseError) {

                  }

                });
                final DatabaseReference mensagem = ConfiguracaoFirebase.getFirebase();
              }

              if (!conversa.getIsGroupConversa().equals("true")) {
                // A null value, or anything but "Sim", opens the conversation with
                // "conversaFavoritaSimNao" set to "Não".
                if (selecioneiFavoSimNao != null) {
                  if (selecioneiFavoSimNao.equals("Sim")) {
                    Intent j = new Intent(context, ConversaActivity.class);
                    j.putExtra("conversaContato", conversa.getUsuarioExibidoConversa());
                    j.putExtra("conversaFavoritaSimNao", "Sim");
                    context.startActivity(j);

                  } else {

                    Intent m = new Intent(context, ConversaActivity.class);
                    m.putExtra("conversaContato", conversa.getUsuarioExibidoConversa());
                    m.putExtra("conversaFavoritaSimNao", "Não");
                    context.startActivity(m);

                  }
                } else {

                  Intent s = new Intent(context, ConversaActivity.class);
                  s.putExtra("conversaContato", conversa.getUsuarioExibidoConversa());
                  s.putExtra("conversaFavoritaSimNao", "Não");
                  context.startActivity(s);
                }

              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
      }
    });
  }

  @Override
  public int getItemCount() {
    // The list is held by reference, so the count follows the caller's list. The caller must
    // notify the adapter after changing it.
    return listaMensagem.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    CircleImageView foto;
    TextView nome;
    TextView ultimaMensagem;
    TextView DatUM;
    TextView nMensagensNaoLidas;
    RelativeLayout relativeConversaUsu;

    /**
     * Looks up the row views in item_chat_menu_conversas once, so binding does not repeat
     * findViewById.
     */
    public MyViewHolder(View itemView) {
      super(itemView);
      foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
      nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
      ultimaMensagem = itemView.findViewById(R.id.textViewEmailFA2);
      DatUM = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
      nMensagensNaoLidas = itemView.findViewById(R.id.txtNMensagensNaoLidas);
      relativeConversaUsu = itemView.findViewById(R.id.relativeConversaUsu);
    }
  }


  /**
   * Sends a push notification through apiService to each token stored under "Tokens" for the
   * receiver. It carries the logged-in user's data and the post details given as arguments.
   */
  private void sendStoryNotification(String receiver, final String username, final String story_pic, final String userid, final String usuarioNomeLog,
                                     final String usuariFotoLog, final String postImageFotoLog, final String DescricaoLog) {
    final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

    DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");

    // Filtering by key with equalTo matches at most one child, the receiver's own token entry.
    Query query = tokens.orderByKey().equalTo(receiver);
    // This listener stays attached. It fires again each time the receiver's token entry changes,
    // and each firing sends another notification.
    query.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        try {


          for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            Token token = snapshot.getValue(Token.class);
            Data data;


            // The notification text is the user name, then ": ", then story_pic, for example "Ana:
            // foto1". It is tagged "gostouPostagem".
            data = new Data(userid, R.mipmap.ic_launcher, username + ": " + story_pic, "Curtiu sua Postagem", receiver, dadosUsuLog,
              "gostouPostagem", receiver, usuarioNomeLog, usuariFotoLog, postImageFotoLog, DescricaoLog);
            Sender sender = new Sender(data, token.getToken());
            apiService.sendNotification(sender)
              .enqueue(new Callback<MyResponse>() {
                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                  // The body is read only for HTTP 200. Failures and other codes are ignored
                  // without retry.
                  if (response.code() == 200) {
                    int success = response.body().success;
                  }
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {

                }
              });
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {


      }
    });


  }
}
