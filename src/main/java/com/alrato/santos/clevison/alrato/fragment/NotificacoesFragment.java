/*
 * Shows the logged-in user's received notifications, read from the Firebase node
 * notificacaoRecebidasUsuario/<user id>, in a RecyclerView with the newest first, and acts on taps
 * and long presses. onCreateView finds the user and the database reference, creates the adapter
 * over listaNotificacaoRecebidas and then calls recuperarNotificacoesRecebidas, whose child
 * listener fills that same list. Both click handlers read the list by adapter position, so the
 * list order must match what is on screen. A tap opens a screen chosen by the notification's oQueE
 * string, and a long press deletes the entry both remotely and locally. onDestroyView detaches the
 * listener that recuperarNotificacoesRecebidas registered.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterNotificacaoEventosUsuario;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.NotificacaoEventosUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;

public class NotificacoesFragment extends Fragment {

    /**
     * Logged-in user, read once per onCreateView; its id keys both the listening path and the
     * delete path.
     */
    private Usuario meusDados;
    private DatabaseReference notificacaoRef;
    /**
     * Points at this user's notification node; listening and listener removal both go through a
     * limitToLast(30) query on it.
     */
    private DatabaseReference notificacaoRefRecebidas;
    /**
     * Wraps listaNotificacaoRecebidas itself, so the screen is refreshed by changing that list and
     * then calling notifyDataSetChanged.
     */
    private AdapterNotificacaoEventosUsuario adapterNotificacaoRecebidas;
    private DatabaseReference database;
    /**
     * Handle of the child listener, kept so onDestroyView can detach it; null when no listener is
     * attached.
     */
    private ChildEventListener childEventListenerCatAtivasEmpresa;
    private ValueEventListener valueEventListenerFans;
    private ValueEventListener valueEventListenerRecebidas;
    private ArrayList<NotificacaoEventosUsuario> listaNotificacao = new ArrayList<>();
    /**
     * Backing list of the adapter; index 0 holds the entry with the greatest key because
     * onChildAdded inserts at the front.
     */
    private ArrayList<NotificacaoEventosUsuario> listaNotificacaoRecebidas = new ArrayList<>();

    private RecyclerView recyNotificacoesEventosRecebidas;

    public NotificacoesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment's host adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_notificacoes, container, false);

        recyNotificacoesEventosRecebidas = view.findViewById(R.id.recyNotificacoesEventosRecebidas);

        // getId() is called on this result a few lines down, so a logged-in user must exist before
        // this view is built.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // Fragment fields outlive the view, so a second onCreateView on the same instance would
        // otherwise show entries from the first one again.
        listaNotificacao.clear();
        listaNotificacaoRecebidas.clear();
        database = ConfiguracaoFirebase.getFirebase();
        notificacaoRefRecebidas = database
                .child("notificacaoRecebidasUsuario")
                .child(meusDados.getId());

        //Configurar adapter


        adapterNotificacaoRecebidas = new AdapterNotificacaoEventosUsuario(listaNotificacaoRecebidas, getActivity());



        //Configurar recyclerview
        recyNotificacoesEventosRecebidas.setItemViewCacheSize(20);
        recyNotificacoesEventosRecebidas.setDrawingCacheEnabled(true);
        recyNotificacoesEventosRecebidas.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Declares that item changes do not resize the RecyclerView itself, so it can skip a
        // relayout of its parent.
        recyNotificacoesEventosRecebidas.setHasFixedSize(true);
        recyNotificacoesEventosRecebidas.setLayoutManager( new LinearLayoutManager(getActivity()) );
        // The adapter is attached after a 100 ms delay; entries that arrive earlier are already in
        // the list and appear once it is set, because the adapter reads that list.
        recyNotificacoesEventosRecebidas.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyNotificacoesEventosRecebidas.setAdapter(adapterNotificacaoRecebidas);
            }
        }, 100);

        // Must run after the adapter is built, since onChildAdded calls notifyDataSetChanged on
        // it.
        recuperarNotificacoesRecebidas();


        //Adicionar evento de clique
        recyNotificacoesEventosRecebidas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyNotificacoesEventosRecebidas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The touched position is used directly as a list index, which
                                // holds only while list order equals display order.
                                NotificacaoEventosUsuario notificacaoEventosUsuario = listaNotificacaoRecebidas.get(position);
                                // Never null here, because onChildAdded drops entries whose oQueE
                                // is null; a value that matches no branch below does nothing.
                                String noq = notificacaoEventosUsuario.getoQueE();

                                //Gostou da mensagem (postagem)
                                if(noq.equals("gostouDaMensagem")){
                                    // Someone liked my post: the whole MensagemParaFa object and
                                    // its single fields are passed as extras to the post screen.
                                    Intent intent = new Intent(getActivity(), AbrirPostagemActivity.class);
                                    intent.putExtra("postagem", notificacaoEventosUsuario.getMensagemParaFa());
                                    intent.putExtra("idPostagemParaFa", notificacaoEventosUsuario.getMensagemParaFa().getIdPostagem());
                                    intent.putExtra("nomeMeuMiguxo", notificacaoEventosUsuario.getMensagemParaFa().getNomeUsuario());
                                    intent.putExtra("miguxoDoCoracaoFoto", notificacaoEventosUsuario.getMensagemParaFa().getFotoUsuario());
                                    intent.putExtra("postagemFoto", notificacaoEventosUsuario.getMensagemParaFa().getFotoPostagem());
                                    intent.putExtra("postagemDescricao", notificacaoEventosUsuario.getMensagemParaFa().getDescricao());
                                    startActivity(intent);
                                }

                                //Gostei da mensagem (postagem)
                                else if(noq.equals("gosteiDaMensagem")){
                                    Intent intent = new Intent(getActivity(), AbrirPostagemActivity.class);
                                    intent.putExtra("postagem", notificacaoEventosUsuario.getMensagemParaFa());
                                    intent.putExtra("idPostagemParaFa", notificacaoEventosUsuario.getMensagemParaFa().getIdPostagem());
                                    intent.putExtra("nomeMeuMiguxo", notificacaoEventosUsuario.getMensagemParaFa().getNomeUsuario());
                                    intent.putExtra("miguxoDoCoracaoFoto", notificacaoEventosUsuario.getMensagemParaFa().getFotoUsuario());
                                    intent.putExtra("postagemFoto", notificacaoEventosUsuario.getMensagemParaFa().getFotoPostagem());
                                    intent.putExtra("postagemDescricao", notificacaoEventosUsuario.getMensagemParaFa().getDescricao());
                                    startActivity(intent);
                                }
                                //Comentou na Postagem
                                else if(noq.equals("comentouPostagem")){
                                    // Comment on a post: sends "abrirComentario" as oQueE, whereas
                                    // the Story branches below send "Story" to the same activity.
                                    Intent intent = new Intent(getActivity(), ComentariosMensagemFaActivity.class);
                                    intent.putExtra("idPostagemParaFa", notificacaoEventosUsuario.getComentarioDeFa().getIdPostagem());
                                    intent.putExtra("oQueE", "abrirComentario");
                                    intent.putExtra("userid", notificacaoEventosUsuario.getComentarioDeFa().getId());
                                    startActivity(intent);
                                }
                                //Comentei na postagem
                                else if(noq.equals("comenteiPostagem")){
                                    Intent intent = new Intent(getActivity(), ComentariosMensagemFaActivity.class);
                                    intent.putExtra("idPostagemParaFa", notificacaoEventosUsuario.getComentarioDeFa().getIdPostagem());
                                    intent.putExtra("oQueE", "abrirComentario");
                                    intent.putExtra("userid", notificacaoEventosUsuario.getComentarioDeFa().getId());
                                    startActivity(intent);
                                }
                                //Recebu Recado
                                else if(noq.equals("recebiRecado")){
                                    // Message received: opens the messages screen with the other
                                    // user's id, name, photo and email taken from getRecado.
                                    Intent intent = new Intent(getActivity(), RecadosDoMeuMiguxoActivity.class);
                                    intent.putExtra("miguxoDoCoracaoId", notificacaoEventosUsuario.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                                    intent.putExtra("nomeMeuMiguxo", notificacaoEventosUsuario.getRecado().getNomeUsuario());
                                    intent.putExtra("miguxoDoCoracaoFoto", notificacaoEventosUsuario.getRecado().getCaminhoFoto());
                                    intent.putExtra("miguxoDoCoracaoEmail", notificacaoEventosUsuario.getRecado().getEmail());
                                    startActivity(intent);
                                }
                                //Enviei Recado
                                else if(noq.equals("envieiRecado")){
                                    Intent intent = new Intent(getActivity(), RecadosDoMeuMiguxoActivity.class);
                                    intent.putExtra("miguxoDoCoracaoId", notificacaoEventosUsuario.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                                    intent.putExtra("nomeMeuMiguxo", notificacaoEventosUsuario.getRecado().getNomeUsuario());
                                    intent.putExtra("miguxoDoCoracaoFoto", notificacaoEventosUsuario.getRecado().getCaminhoFoto());
                                    intent.putExtra("miguxoDoCoracaoEmail", notificacaoEventosUsuario.getRecado().getEmail());
                                    startActivity(intent);
                                }
                                //Gostou do meu Story
                                else if(noq.equals("gostouDoStory")){
                                    // Like on a story: passes the user id and the whole
                                    // getDadosUsuario object.
                                    Intent intent = new Intent(getActivity(), StoryActivity.class);
                                    intent.putExtra("userid", notificacaoEventosUsuario.getDadosUsuario().getId());
                                    intent.putExtra("dUsuStore", notificacaoEventosUsuario.getDadosUsuario());
                                    startActivity(intent);
                                }
                                //Gostei do Story
                                else if(noq.equals("gosteiDoStory")){
                                    Intent intent = new Intent(getActivity(), StoryActivity.class);
                                    intent.putExtra("userid", notificacaoEventosUsuario.getDadosUsuario().getId());
                                    intent.putExtra("dUsuStore", notificacaoEventosUsuario.getDadosUsuario());
                                    startActivity(intent);
                                }
                                //Comentou do meu Story
                                else if(noq.equals("comentouStory")){
                                    // Comment on a story: passes the comment id, the "Story" mode,
                                    // the commenter's id and the MensagemParaFa object as
                                    // dadosMsg.
                                    Intent intent = new Intent(getActivity(), ComentariosMensagemFaActivity.class);
                                    intent.putExtra("idComentarioStore", notificacaoEventosUsuario.getComentarioDeStory().getIdComentarioDeFa());
                                    intent.putExtra("oQueE", "Story");
                                    intent.putExtra("userid", notificacaoEventosUsuario.getComentarioDeStory().getIdUsuario());
                                    intent.putExtra("dadosMsg", notificacaoEventosUsuario.getMensagemParaFa());
                                    startActivity(intent);
                                }
                                //Comentei no Story
                                else if(noq.equals("comenteiStory")){
                                    Intent intent = new Intent(getActivity(), ComentariosMensagemFaActivity.class);
                                    intent.putExtra("idComentarioStore", notificacaoEventosUsuario.getComentarioDeStory().getIdComentarioDeFa());
                                    intent.putExtra("oQueE", "Story");
                                    intent.putExtra("userid", notificacaoEventosUsuario.getComentarioDeStory().getIdUsuario());
                                    intent.putExtra("dadosMsg", notificacaoEventosUsuario.getMensagemParaFa());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                                NotificacaoEventosUsuario notificacaoEventosUsuario = listaNotificacaoRecebidas.get(position);
                                DatabaseReference database = ConfiguracaoFirebase.getFirebase();
                                // Path of this one notification, built from the same node the
                                // listener reads, plus the entry's own delete key.
                                final DatabaseReference notificacao = database.
                                        child("notificacaoRecebidasUsuario")
                                        .child(meusDados.getId())
                                        .child(notificacaoEventosUsuario.getIdParaDeletar());

                                // With either id missing, the entry stays in place and a generic
                                // error toast is shown.
                                if(meusDados.getId() != null && notificacaoEventosUsuario.getIdParaDeletar() != null){
                                    // Deleting happens only when online; offline, nothing changes
                                    // and the user is told, by name, to connect.
                                    if (ConexaoInternet.statusInternet(getActivity())){
                                        // Not awaited: the local list is changed right away,
                                        // whether or not the remote delete later succeeds.
                                        notificacao.removeValue();
                                        // onChildRemoved below is empty, so this local removal is
                                        // what makes the row vanish.
                                        listaNotificacaoRecebidas.remove(position);
                                        adapterNotificacaoRecebidas.notifyDataSetChanged();
                                        Toast.makeText(getActivity(),
                                                "Notificação deletada com sucesso!",
                                                Toast.LENGTH_SHORT).show();
                                    }else {
                                        Toast.makeText(getActivity(),
                                                meusDados.getNome() + ", para deletar a notificação, você precisa estar conectado com a Internet!",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(getActivity(),
                                            "Não foi possível completar essa ação, por favor tente novamente mais tarde!",
                                            Toast.LENGTH_SHORT).show();
                                }

                            }

                            // Third callback of the helper interface; its empty body means taps
                            // are handled only by onItemClick(View, int) above.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );


        return view;
    }

    /**
     * Clears the list, then listens to the last 30 children in key order; Firebase reports
     * existing children in ascending key order and then each new one, and inserting each at index
     * 0 reverses that, so keys a, b, c end up as c, b, a.
     */
    public void recuperarNotificacoesRecebidas(){
        listaNotificacaoRecebidas.clear();
        childEventListenerCatAtivasEmpresa = notificacaoRefRecebidas
                .limitToLast(30)
                .addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                try{
                    // Any exception here, including a mapping failure or a null result reaching
                    // getId, is printed and the child is skipped; the refresh below still runs.
                    NotificacaoEventosUsuario notificacaoEvento = dataSnapshot.getValue(NotificacaoEventosUsuario.class);

                    // Only entries with all six of these fields set are shown, which keeps the
                    // oQueE checks in onItemClick free of nulls.
                    if(notificacaoEvento.getId() != null && notificacaoEvento.getIdParaDeletar() != null &&
                            notificacaoEvento.getoQueE() != null && notificacaoEvento.getNome() != null &&
                            notificacaoEvento.getCaminhoFoto() != null && notificacaoEvento.getData() != null){
                        listaNotificacaoRecebidas.add(0, notificacaoEvento);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }

                // Full refresh after each child; the first load of 30 children triggers 30
                // refreshes.
                adapterNotificacaoRecebidas.notifyDataSetChanged();

            }

            // Edits to an existing notification do not reach the list while this view lives.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            // Children that leave the 30-item window or are deleted elsewhere stay in the list;
            // the only local removal is in onLongItemClick.
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // A failed or cancelled read leaves the list as it is, with no message to the user.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (childEventListenerCatAtivasEmpresa != null) {
            // Uses the same limitToLast(30) query as at registration, so the removal targets the
            // query the listener was attached to.
            notificacaoRefRecebidas.limitToLast(30).removeEventListener(childEventListenerCatAtivasEmpresa);
            // Cleared so a later onDestroyView skips the removal and a new onCreateView can
            // register again.
            childEventListenerCatAtivasEmpresa = null;
        }
    }



}
