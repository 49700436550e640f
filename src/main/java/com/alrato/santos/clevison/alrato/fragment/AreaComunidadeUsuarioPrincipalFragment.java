/*
 * Shows one community's home screen: it fills labels from the fragment arguments, then keeps the
 * screen current through Firebase Realtime Database listeners. onCreateView reads the arguments
 * and builds the database references, then starts the listeners. The member keys under
 * participantesDoClube feed lerStory, which builds the story row. The membership entry under
 * clubesQueParticipo decides the join button and starts the community-node listener. Other
 * listeners load the forum list and the user's own record. The listener handles are shared fields,
 * so each listener can be replaced or detached, and onDestroyView removes them all. The community
 * id and group type from the arguments must be set before any reference is built, because every
 * path includes them.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesComunidade;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.adapter.StoryAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Story;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that shows a community's details, its members' active stories and its forums, and lets
 * the signed-in user join it.
 */
public class AreaComunidadeUsuarioPrincipalFragment extends Fragment {

    /**
     * Cat and Participantes are set only from the arguments. Desc, DataCriada and Dono are set
     * from the arguments first and then overwritten by the community listener. Tipo is filled only
     * by that listener.
     */
    private TextView Desc, Cat, Tipo,Dono, DataCriada,Participantes;
    private Button participarDaComunidade;
    private ImageView areaComunidadeFotoComu;
    /**
     * recyMembrosDaComunidade shows the member story row, and recyForumDaComunidade shows the
     * forum list.
     */
    private RecyclerView recyForumDaComunidade,recyMembrosDaComunidade;
    private AdapterAreaComunidadeUsuarioEnquete adapterDasEnqComunidade;
    private AdapterAreaComunidadeParticipantesComunidade adapterParticipantesComunidade;
    /**
     * Both lists are created with the fragment and handed to their adapters. Listeners clear and
     * refill the same list objects, so notifyDataSetChanged is all the adapters need.
     */
    private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
    private List<AreaComunidadeUsuarioEnquete> listaDasEnqComunidade = new ArrayList<>();
    /**
     * firebaseRef, firebaseReferencia and firebaseComunidade each come from
     * ConfiguracaoFirebase.getFirebase(). Every path below is built by calling child() on one of
     * them.
     */
    private DatabaseReference enqComunidadeRef, participantesComunidadeRef, firebaseRef,firebaseReferencia,firebaseComunidade;
    private DatabaseReference usuarioLogadoRef,usuarioLogadoComunidade, usuariosRef;
    private DatabaseReference firebaseRefStory;
    /**
     * Each listener is paired with the reference it was added to (Perfil with usuarioLogadoRef,
     * Comunidade with usuarioLogadoComunidade, Fas with fasRef, Meus with meusDadosRef, Story with
     * storyRef, Foruns with enqComunidadeRef). onDestroyView uses these pairs to detach them.
     */
    private ValueEventListener valueEventListenerPerfil,valueEventListenerComunidade;
    private ValueEventListener valueEventListenerFas, valueEventListenerMeus, valueEventListenerStory, valueEventListenerForuns;
    private DatabaseReference fasRef, meusDadosRef, storyRef;
    /**
     * True once the membership entry under clubesQueParticipo exists. The community listener reads
     * it to decide whether to write back to the member's copy.
     */
    private boolean participando;
    /**
     * These values come from the fragment arguments. nParticip holds the participant count as
     * text, and it is parsed to an integer when the user joins.
     */
    private String idComunidadeSelecionada,DescBundle,donoComunidadeBundle,DonoBundle,nParticip,
            nomeComunidadeSelecionada, queTipoDeGrupo,publicaPrivada,DataCriadaBundle,TipoBundle,FotoBundle;
    private Usuario usuarioLogado;
    /**
     * diaMeuAniversario is filled by the recuperarDadosMeus listener. Until that first answer
     * arrives it is null, so a join made earlier stores a null birthday.
     */
    private String caminhoImagemComunidade,diaMeuAniversario;

    //Story
    private List<Story> storyList;
    /**
     * Holds the child keys of participantesDoClube/<community id>, which lerStory uses as the ids
     * of the users whose stories it looks up.
     */
    private List<String> followingList;
    private StoryAdapter storyAdapter;


    /**
     * The framework needs this public no-argument constructor to recreate the fragment. Data
     * reaches it only through the arguments bundle.
     */
    public AreaComunidadeUsuarioPrincipalFragment() {
    }

    /**
     * Builds the view, shows the argument values at once, sets up both lists and the join button,
     * and starts every database listener. The order matters: the forum reference must exist before
     * recupararListaForuns registers on it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_area_comunidade_usuario_principal, container, false);

        //Recuperar dados do usuário logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        //Configurar componentes
        Desc = view.findViewById(R.id.textAreaComunidadeUsuarioDescricao);
        Cat = view.findViewById(R.id.textAreaComunidadeUsuarioCategoria);
        Tipo = view.findViewById(R.id.textAreaComunidadeUsuarioTipo);
        Dono = view.findViewById(R.id.textAreaComunidadeUsuarioDono);
        DataCriada = view.findViewById(R.id.textAreaComunidadeUsuarioDataCriacao);
        Participantes = view.findViewById(R.id.textAreaComunidadeUsuarioDataParticipantes);
        participarDaComunidade = view.findViewById(R.id.buttonParticiparDaComunidade);
        areaComunidadeFotoComu = view.findViewById(R.id.imageViewAreaComunidadeFotoComu);
        recyForumDaComunidade = view.findViewById(R.id.recyForumDaComunidade);
        recyMembrosDaComunidade = view.findViewById(R.id.recyMembrosDaComunidade);

        //Configurar referência para a table de usuário e comunidades
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Three fields hold a root reference. The membership listener builds on firebaseRef,
        // recuperarDadosMeus on firebaseReferencia, and the community listener on
        // firebaseComunidade.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseComunidade = ConfiguracaoFirebase.getFirebase();
        //Recuperar dados do bundle
        Bundle bundle = getArguments();
        // With no arguments, every value read below stays null and no label is filled from the
        // bundle.
        if (bundle != null){
            //Recuperar o id da comunidade selecionada
            idComunidadeSelecionada = bundle.getString("idMinhaComunidade");
            nomeComunidadeSelecionada = bundle.getString("nomeComunidade");
            caminhoImagemComunidade = bundle.getString("fotComunidade");
            donoComunidadeBundle = bundle.getString("donoComunidade");
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");
            publicaPrivada = bundle.getString("publicaPrivada");

            // Maps the stored group-type key to a display category. A key with no match, such as
            // "publicoXyz", leaves Cat with whatever text the layout gives it.
            if (queTipoDeGrupo.equals("publicoFutebol")){
                Cat.setText("Futebol");
            }else if (queTipoDeGrupo.equals("publicoConversa")){
                Cat.setText("Conversa");
            }else if (queTipoDeGrupo.equals("publicoVendas")) {
                Cat.setText("Vendas");
            }else if (queTipoDeGrupo.equals("publicoNovela")) {
                Cat.setText("Novela");
            } else if (queTipoDeGrupo.equals("publicoCinema")) {
                Cat.setText("Cinema");
            } else if (queTipoDeGrupo.equals("publicoModa")) {
                Cat.setText("Moda");
            }else if (queTipoDeGrupo.equals("publicoMusica")) {
                Cat.setText("Música");
            } else if (queTipoDeGrupo.equals("publicoAnime")) {
                Cat.setText("Anime");
            }else if (queTipoDeGrupo.equals("publicoAmizade")) {
                Cat.setText("Amizade");
            } else if (queTipoDeGrupo.equals("publicoNamoro")) {
                Cat.setText("Namoro");
            }else if (queTipoDeGrupo.equals("publicoPolitica")) {
                Cat.setText("Politica");
            } else if (queTipoDeGrupo.equals("publicoEducação")) {
                Cat.setText("Educação");
            }else if (queTipoDeGrupo.equals("publicoLivros")) {
                Cat.setText("Livros");
            } else if (queTipoDeGrupo.equals("publicoLGBT")) {
                Cat.setText("LGBT");
            }else if (queTipoDeGrupo.equals("publicoCulinaria")) {
                Cat.setText("Culinária");
            } else if (queTipoDeGrupo.equals("publicoFaClube")) {
                Cat.setText("Fã clube");
            }else if (queTipoDeGrupo.equals("publicoCaminhoneiro")) {
                Cat.setText("Caminhoneiro");
            } else if (queTipoDeGrupo.equals("publicoOutros")) {
                Cat.setText("Outros temas");
            }

            Dono.setText(donoComunidadeBundle);

            DescBundle = bundle.getString("descricaoComunidade");
            Desc.setText( DescBundle );

            nParticip = bundle.getString("nParticipantes");
            // The count is shown exactly as passed, and the same string is parsed later when the
            // user joins.
            Participantes.setText(nParticip);

            DataCriadaBundle = bundle.getString("dataCadastro");
            DataCriada.setText(DataCriadaBundle);

            FotoBundle = bundle.getString("fotComunidade");
            // The image is loaded only when a photo path was passed. The community listener may
            // load the stored photo again later, into the same ImageView.
            if (FotoBundle != null){
                Uri url = Uri.parse(FotoBundle);
                Glide.with(getActivity())
                        .load( url )
                        .into(areaComunidadeFotoComu);
            }

        }
        // Points at the same participantesDoClube node that fasRef reads in recuperarListaFas.
        participantesComunidadeRef =  ConfiguracaoFirebase.getFirebase().child("participantesDoClube")
                .child(idComunidadeSelecionada);


        //Recuperar foto participantes da comunidade Story
        recyMembrosDaComunidade.setHasFixedSize(true);
        // Horizontal, non-reversed layout, so the story row scrolls sideways with the first story
        // at the left.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        recyMembrosDaComunidade.setLayoutManager(linearLayoutManager1);
        storyList = new ArrayList<>();
        storyAdapter = new StoryAdapter(getActivity(),storyList);
        recyMembrosDaComunidade.setAdapter(storyAdapter);
        // A failure while registering the member listener is printed and skipped, so the rest of
        // the screen still builds.
        try {
            recuperarListaFas();
        }catch (Exception e){
            e.printStackTrace();
        }



        //Recuperar os foruns da comunidade
        enqComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("areaUsuarioEnquetesComunidades")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);

        //Configurando RecyclerView
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        // A staggered grid with one vertical column lays items out as a plain vertical list.
        recyForumDaComunidade.setLayoutManager( layoutManager1 );
        adapterDasEnqComunidade = new AdapterAreaComunidadeUsuarioEnquete(
                listaDasEnqComunidade,
                getActivity()
        );
        recyForumDaComunidade.setAdapter( adapterDasEnqComunidade );

        recyForumDaComunidade.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyForumDaComunidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes listaDasEnqComunidade, which is reversed after
                                // each load. Position 0 is therefore the last child the database
                                // returned.
                                AreaComunidadeUsuarioEnquete enqChat = listaDasEnqComunidade.get(position);
                                Intent i = new Intent(getActivity(), AreaComunidadeUsuarioChatEnquetesActivity.class);
                                i.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete", enqChat.getIdEnqueteAreaComunidadeUsuarioEnquete());
                                // The community id travels under the key
                                // idEmpresaAreaComunidadeUsuarioChatEnquete, and the chat screen
                                // must read it by that key.
                                i.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete", idComunidadeSelecionada);
                                i.putExtra("nomeComunidade", nomeComunidadeSelecionada);
                                i.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                                i.putExtra("fotComunidade",FotoBundle);
                                i.putExtra("nomeEnquete", enqChat.getNomeEnqueteAreaComunidadeUsuarioEnquete());
                                i.putExtra("Opcao", "Novo");
                                startActivity(i);


                            }

                            // The interface also declares these callbacks. They are left empty
                            // because only a plain tap opens a forum.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );


        // Joining builds one record that carries the community fields from the arguments and the
        // signed-in user's fields. It then hands the record to the model's two database methods,
        // updates the label and confirms with a Toast.
        participarDaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CriarNovaComunidade participar = new CriarNovaComunidade();
                participar.setId_comunidade (idComunidadeSelecionada);
                participar.setComunidade_Nome ( nomeComunidadeSelecionada );
                participar.setComunidadeNomeFiltro ( nomeComunidadeSelecionada );
                participar.setDonoComunidade( donoComunidadeBundle );
                participar.setCaminhoFoto(caminhoImagemComunidade);
                // usuarioLogado is read once in onCreateView, so the record carries the user data
                // from that moment.
                participar.setId_comunidade_Usuario(usuarioLogado.getId());
                participar.setOmunidade_Descricao( DescBundle );
                participar.setDataDeCadastroComunidade( DataCriadaBundle );
                participar.setNomeParticipanteComunidade(usuarioLogado.getNome());
                participar.setNomeParticipanteFiltroComunidade(usuarioLogado.getNomeTela());
                participar.setCaminhoFotoParticipanteComunidade(usuarioLogado.getCaminhoFoto());
                participar.setMeusDados(usuarioLogado);
                participar.setDataAniversario(diaMeuAniversario);
                participar.setParticipoDaComunidade("Participando");
                // nParticip must be a decimal integer string. For example, "7" becomes 8, which is
                // stored on the record and shown in the label as "8".
                Integer participantes = Integer.parseInt(nParticip) + 1;
                participar.setParticipantes(participantes);
                participar.setQueTipoDeGrupo(queTipoDeGrupo);
                // atualizarNumeroParticpante runs before participantesDaComunidade, and both run
                // on the same populated record.
                participar.atualizarNumeroParticpante();
                participar.participantesDaComunidade();
                String participantesS = String.valueOf(participantes);
                // The label and the Toast update right away, without waiting for either database
                // call to finish.
                Participantes.setText(participantesS);
                Toast.makeText(getActivity(),"Cadastro efetuado com sucesso! Agora você está participando da comunidade",Toast.LENGTH_SHORT).show();
            }
        });

        //Recuperar dados do usuario logado
        recuperarDadosUsuarioLogado();

        //********************** Recupera a lista de Fóruns Selecionados **********************
        recupararListaForuns();
        //********************** Fim da Recuperação da Lista de Fóruns **********************

        //Recuperar Meus dados
        recuperarDadosMeus();

        return view;
    }

    /**
     * Detaches each listener only if it was registered, since the matching reference may never
     * have been built. Then it nulls every handle, so a rebuilt view starts with no stale listener
     * and the replace-checks in lerStory and recuperarDadosDaComunidade see nothing to remove.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (valueEventListenerFas != null) fasRef.removeEventListener(valueEventListenerFas);
        if (valueEventListenerStory != null) storyRef.removeEventListener(valueEventListenerStory);
        if (valueEventListenerMeus != null) meusDadosRef.removeEventListener(valueEventListenerMeus);
        if (valueEventListenerForuns != null) enqComunidadeRef.removeEventListener(valueEventListenerForuns);
        if (valueEventListenerPerfil != null) usuarioLogadoRef.removeEventListener(valueEventListenerPerfil);
        if (valueEventListenerComunidade != null) usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        valueEventListenerFas = null;
        valueEventListenerStory = null;
        valueEventListenerMeus = null;
        valueEventListenerForuns = null;
        valueEventListenerPerfil = null;
        valueEventListenerComunidade = null;
    }

    /**
     * Creates a fresh followingList and registers a lasting listener on the community's
     * participant node. Each answer refills the list of member ids and restarts the story
     * listener.
     */
    private void recuperarListaFas() {

        //Ler Story
        //Recuperar lista de participantes do clube
        followingList = new ArrayList<>();

        firebaseRefStory = ConfiguracaoFirebase.getFirebase();
        usuariosRef = firebaseRef.child("usuarios");
        // The list is filled asynchronously, and each answer starts lerStory again, which reads
        // followingList when Story data arrives or changes.
        fasRef = firebaseRefStory.child("participantesDoClube").child(idComunidadeSelecionada);
        valueEventListenerFas = fasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The list is cleared before refilling, so a member removed from the node also
                // drops out of the story lookup.
                followingList.clear();
                for (DataSnapshot snapshot: dataSnapshot.getChildren()){
                    try {
                        // Only the child key is taken, not its value. Each key is treated as a
                        // user id.
                        followingList.add(snapshot.getKey());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                lerStory();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Listens to usuarios/<signed-in user id>. Each answer stores the birthday used when joining.
     * If the user already shows as a member, it also copies their current photo and name into
     * their participant entry.
     */
    private void recuperarDadosMeus() {

        meusDadosRef = firebaseReferencia.child("usuarios")
                .child(usuarioLogado.getId());
        valueEventListenerMeus = meusDadosRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // A missing user node gives a null value, and then nothing is done.
                        if (dataSnapshot.getValue() != null){

                            try {
                                Usuario usuarioInicial = dataSnapshot.getValue(Usuario.class);
                                diaMeuAniversario = usuarioInicial.getDiaAniversario();
                                try {

                                    // The join button's text serves as the membership flag.
                                    // recuperarDadosUsuarioLogado sets it to "Participar" when no
                                    // entry exists, or to the stored status otherwise. Before that
                                    // listener answers, it holds the layout's text.
                                    String organizadorComunidade = participarDaComunidade.getText().toString();

                                    if (organizadorComunidade != null &&  !organizadorComunidade.equals("Participar")){

                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        // Map keys are absolute paths from the root, so
                                        // updateChildren changes only these two leaves and leaves
                                        // the other fields of the participant entry as they are.
                                        Map atualizarDadosNoClubesSegui =  new HashMap<>();
                                        atualizarDadosNoClubesSegui.put(
                                                "/participantesDoClube/"+idComunidadeSelecionada+"/"+usuarioInicial.getId()+"/caminhoFotoParticipanteComunidade",
                                                usuarioInicial.getCaminhoFoto()
                                        );

                                        atualizarDadosNoClubesSegui.put(
                                                "/participantesDoClube/"+idComunidadeSelecionada+"/"+usuarioInicial.getId()+"/nomeParticipanteComunidade",
                                                usuarioInicial.getNome()
                                        );


                                        // Nothing is attached to the update's result, so the
                                        // listener neither waits for it nor checks it.
                                        firebaseRef.updateChildren(atualizarDadosNoClubesSegui);

                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Rebuilds the story row from the whole Story node. Any previous Story listener is removed
     * first, so each change to the member list leaves only one active.
     */
    private void lerStory(){

        if (valueEventListenerStory != null){
            storyRef.removeEventListener(valueEventListenerStory);
        }
        // Reads the Story node through FirebaseDatabase.getInstance(), not through the
        // ConfiguracaoFirebase root.
        storyRef = FirebaseDatabase.getInstance().getReference("Story");
        valueEventListenerStory = storyRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The current time is read once per snapshot, so every story in this pass is
                // compared against the same instant.
                long timecurrent = System.currentTimeMillis();
                try {
                    storyList.clear();
                    // A placeholder with empty fields and the signed-in user's provider id always
                    // sits at index 0, ahead of any member story.
                    storyList.add(new Story("",0,0,"","","","","",
                            "","","","","","","","","","","","",
                            FirebaseAuth.getInstance().getCurrentUser().getProviderId() ));

                    try {

                        // For each member id, the children of Story/<id> are scanned. A child
                        // counts as active when start < now < end, with both bounds strict: with
                        // start 1000 and end 2000, now 1500 counts but now 2000 does not.
                        for (String id :followingList){
                            try {
                                int countStory = 0;
                                Story story = null;

                                for (DataSnapshot snapshot:dataSnapshot.child(id).getChildren()){
                                    // A child that fails to read is printed and skipped, so the
                                    // other children of that member are still scanned.
                                    try {

                                        story = snapshot.getValue(Story.class);
                                        if (timecurrent > story.getTimestart() && timecurrent < story.getTimeend() ){
                                            countStory++;
                                        }

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                                // A member appears once, and only when at least one of their
                                // stories is active. The entry added is the last child read in the
                                // loop.
                                if (countStory > 0){
                                    storyList.add(story);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }

                        // The adapter is notified once, after the list is complete, rather than
                        // once per story.
                        storyAdapter.notifyDataSetChanged();

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    /**
     * Listens to clubesQueParticipo/<user id>/<community id>, the user's membership entry. Each
     * answer updates the join button and the participando flag, then restarts the community
     * listener.
     */
    private void recuperarDadosUsuarioLogado() {

        usuarioLogadoRef = firebaseRef.child("clubesQueParticipo")
                .child(usuarioLogado.getId())
                .child(idComunidadeSelecionada);

        valueEventListenerPerfil = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    //Recuperar participação do usuario na comunidade
                    CriarNovaComunidade usuario = dataSnapshot.getValue(CriarNovaComunidade.class);

                    // Any stored entry hides the button, even one without participoDaComunidade
                    // ("null" is shown); with no entry the button offers to join.
                    String participo = usuario == null ? null : String.valueOf(usuario.getParticipoDaComunidade());
                    participando = usuario != null;
                    if (participo != null){
                        participarDaComunidade.setText(participo);
                        participarDaComunidade.setVisibility(View.GONE);
                    }else if (participo == null){
                        // With no entry the button stays visible, and its "Participar" text is
                        // what recuperarDadosMeus checks before writing.
                        participarDaComunidade.setText("Participar");
                    }

                    // Called on every change of the membership entry. Each call replaces the
                    // listener on the community node, which then reads it again.
                    recuperarDadosDaComunidade();

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    /**
     * Replaces any earlier listener on clubes_do_mundo_inteiro/<group type>/<community id>. That
     * node overwrites the labels with stored values and, for members, keeps the copy under
     * clubesQueParticipo in step.
     */
    private void recuperarDadosDaComunidade() {

        if (valueEventListenerComunidade != null) {
            usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        }
        usuarioLogadoComunidade = firebaseComunidade.child("clubes_do_mundo_inteiro")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);
        valueEventListenerComunidade = usuarioLogadoComunidade.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    //Recuperar dados da comunidade
                    CriarNovaComunidade comunidade = dataSnapshot.getValue(CriarNovaComunidade.class);
                    // The stored description, privacy, date and owner replace the values shown
                    // from the arguments. The photo is reloaded only when a path is stored.
                    String descri = comunidade.getOmunidade_Descricao();
                    Tipo.setText(comunidade.getPrivacidadeComunidade());

                    //Recupera Foto
                    if (comunidade.getCaminhoFoto() != null){
                        Uri url = Uri.parse(comunidade.getCaminhoFoto());
                        Glide.with(getActivity())
                                .load( url )
                                .into(areaComunidadeFotoComu);
                    }


                    Desc.setText(descri);
                    DataCriada.setText(comunidade.getDataDeCadastroComunidade());
                    Dono.setText(comunidade.getDonoComunidade());


                    // Only a member's copy under clubesQueParticipo is kept in step.
                    if (!participando) return;
                    //Verificando se foi realizando alguma mudanca
                    if (caminhoImagemComunidade != null){

                        // Compares the photo path passed in the arguments with the stored one.
                        // When they are equal nothing is written. For example, "a.jpg" against a
                        // stored "b.jpg" writes the stored photo and description into the member's
                        // copy.
                        if (caminhoImagemComunidade.equals(comunidade.getCaminhoFoto())){

                        }else {

                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                            Map atualizarDadosNoClubesSegui =  new HashMap<>();
                            // The copy's path uses the id stored inside the community record, not
                            // the id from the arguments.
                            atualizarDadosNoClubesSegui.put(
                                    "/clubesQueParticipo/"+usuarioLogado.getId()+"/"+comunidade.getId_comunidade()+"/caminhoFoto",
                                    comunidade.getCaminhoFoto()
                            );
                            atualizarDadosNoClubesSegui.put(
                                    "/clubesQueParticipo/"+usuarioLogado.getId()+"/"+comunidade.getId_comunidade()+"/omunidade_Descricao",
                                    comunidade.getOmunidade_Descricao()
                            );

                            firebaseRef.updateChildren(atualizarDadosNoClubesSegui);

                        }

                    }else {

                        // With no photo path in the arguments, the photo and description are
                        // written on every change for a member.
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                        Map atualizarDadosNoClubesSegui =  new HashMap<>();
                        atualizarDadosNoClubesSegui.put(
                                "/clubesQueParticipo/"+usuarioLogado.getId()+"/"+comunidade.getId_comunidade()+"/caminhoFoto",
                                comunidade.getCaminhoFoto()
                        );
                        atualizarDadosNoClubesSegui.put(
                                "/clubesQueParticipo/"+usuarioLogado.getId()+"/"+comunidade.getId_comunidade()+"/omunidade_Descricao",
                                comunidade.getOmunidade_Descricao()
                        );

                        firebaseRef.updateChildren(atualizarDadosNoClubesSegui);

                    }


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Registers a lasting listener on the community's forum node. Each answer rebuilds the forum
     * list in reverse order.
     */
    private void recupararListaForuns() {

        valueEventListenerForuns = enqComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //Limpar lista de enquetes
                listaDasEnqComunidade.clear();

                try {
                    //Listar enquetes
                    for (DataSnapshot dados: dataSnapshot.getChildren() ){
                        try {
                            // A child that fails to convert is printed and skipped, and the others
                            // are still listed.
                            AreaComunidadeUsuarioEnquete enqChat = dados.getValue(AreaComunidadeUsuarioEnquete.class);
                            listaDasEnqComunidade.add(enqChat);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e ){
                    e.printStackTrace();
                }

                // Reversed so the child the database returns last is shown first. The click
                // handler depends on this same order.
                Collections.reverse(listaDasEnqComunidade);
                adapterDasEnqComunidade.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        }) ;
    }

    private void recupararParticComunidade(){

        participantesComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                listaParticipantesComunidade.clear();

                for (DataSnapshot dados: dataSnapshot.getChildren()){
                    try {
                        CriarNovaComunidade quemParticip = dados.getValue(CriarNovaComunidade.class);
                        listaParticipantesComunidade.add(quemParticip);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                adapterParticipantesComunidade.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
