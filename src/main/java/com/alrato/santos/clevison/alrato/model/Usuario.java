/*
 * Holds one user's profile as a plain bean that the Firebase Realtime Database maps to and from
 * its nodes, using the public no-argument constructor and the getter/setter pairs. Every write
 * method builds its path from getId(), so id must be set before any of them runs. salvar and the
 * other setValue methods replace a whole node with this object. The counter methods and atualizar
 * change only named children through updateChildren. Counters are never incremented on the server:
 * the caller puts the new value on this object first, and the matching method sends whatever the
 * field holds.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Exclude;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Being Serializable means every field type must be serializable too; String, primitives and the
 * nested Usuario in dadosAmigoConvite all are. The database mapping does not use Java
 * serialization: it reads public getters when writing and calls setters when reading.
 */
public class Usuario implements Serializable {

    /**
     * Identity and profile text. nome, nomeTela, caminhoFoto and minhaMsgAutomatica are among the
     * fields atualizar pushes individually, so a new profile field is stored only by salvar until
     * it is also added to atualizar's map.
     */
    private String nome;
    private String nomeTela;
    private String caminhoFoto;
    private String minhaMsgAutomatica;

    /**
     * The birthday is kept both as a single string and as separate day, month and year strings
     * (oDiaAniversario and the next two). atualizar writes all five keys, so callers should fill
     * them together to keep the copies consistent.
     */
    private String dataAniversarioUsuario;
    private String diaAniversario;

    private String msgPerfil;

    private String oDiaAniversario;
    private String oMesAniversario;
    private String oAnoAniversario;

    /**
     * Partner data is copied into this user's own node rather than referenced, so changing the
     * partner's profile does not update these fields here.
     */
    private String justosDesde;
    private String idCompanheiro;
    private String nomeCompanheiro;
    private String emailCompanheiro;
    private String caminhoFotoCompanheiro;

    private String sexo;

    private  String perguntas;
    private  String msgPergunta;
    private  String msgDepoimento;
    private String videos;
    private String comunidades;

    private String msgRecado;
    private String msgBomba;
    private String idAmigo;
    private String msgGesto;

    /**
     * Plain counters that start at 0. A freshly built object that is saved with salvar writes
     * zeros for all of them, overwriting any stored counts.
     */
    private int genioImgInvertida = 0;
    private int genioEquacao = 0;
    private int genioEncEmoji = 0;
    private int genioSenhaCofre = 0;

    private String tipoReacao;
    private String estoubloqueado;

    /**
     * Each activity has three counters: the user's own items, the ones sent and the ones received.
     * They are independent ints, and nothing in this class keeps them in step.
     */
    private int meusSegredinhos =   0;
    private int segredinhosEnviados =   0;
    private int segredinhosRecebidos =   0;

    private int minhasAdivinhacoes =  0;
    private int adivinhacoesEnviadas =  0;
    private int adivinhacoesRecebidas =  0;

    private int meusDescubra = 0;
    private int descubraEnviados = 0;
    private int descubraRecebidos = 0;

    private int meusPassatempo = 0;
    private int passatempoEviados = 0;
    private int passatempoRecebidos = 0;

    private int minhasRapidinhas =  0;
    private int rapidinhasEnviadas =   0;
    private int rapidinhasRecebidas =   0;

    private int minhasSurpresinhas = 0;
    private int surpresinhasEnviadas = 0;
    private int surpresinhasRecebidas = 0;

    /**
     * These fields start with a capital letter, unlike the rest. The database key comes from the
     * getter and setter names (for example getInteressante), not from the field name.
     */
    private String Interessante;
    private String Cativante;
    private String Responsavel;
    private String Agradavel;
    private String Beleza;
    private String Irresistivel;
    private String Confiavel;
    private String Legal;
    private String Sexy;
    private String Elegante;
    private String Inteligente;
    private String Importante;

    /**
     * Counters for films, games and challenges, starting at 0 and written only as part of the full
     * object by salvar.
     */
    private int filmes = 0;
    private int jogos = 0;
    private int desafios = 0;

    /**
     * timestart and timeend are longs defaulting to 0; the code here never compares or derives
     * anything from them.
     */
    private String confirmouEmail;
    private long timestart = 0;
    private long timeend = 0;

    /**
     * When the database builds an object it runs the constructor, which applies these field
     * initialisers, and then calls setters only for keys present in the node. A stored user
     * missing usuarioVerificado therefore reads back as "Não", and one missing statusAnuncio reads
     * back as "cotaGratuita".
     */
    private String usuarioVerificado = "Não";
    private String saiDoGrupo = "Não";
    private String statusAnuncio = "cotaGratuita";

    /**
     * These initialisers likewise act as defaults: "Sim" is kept when the stored node has no value
     * for the key.
     */
    private String todosPodemDeixarRecado = "Sim";
    private String dataConviteAmizade;
    private String idAmigoConvite;
    /**
     * A full nested Usuario. setValue(this) in enviarConviteDeAmizade writes it as a child object
     * inside the invitation node, carrying all of its own fields.
     */
    private Usuario dadosAmigoConvite;
    private String amigosEntramAutomaticamente = "Sim";

    /**
     * More counters starting at 0. postagens is the only one of them that converterParaMap
     * exposes.
     */
    private int produtosQueRevende = 0;
    private int depoimentos = 0;
    private String receberPostagens;

    /**
     * gostaramDoPerfil is the field that three of the write methods send on its own; statusGrupo
     * defaults to "estouNanando" on both new and loaded objects.
     */
    private int comentariosPerfil = 0;
    private int gostaramDoPerfil = 0;
    private String statusGrupo = "estouNanando";

    /**
     * anuncios and servicos are counters defaulting to 0 and are written only by full-object
     * saves.
     */
    private int anuncios = 0;
    private int servicos = 0;

    private int postagens = 0;
    private int recados = 0;

    /**
     * Reaction counts are kept as Strings, not ints, so arithmetic on them needs parsing by the
     * caller, and a null means no value has been stored yet.
     */
    private String qtdadeLikePerfil;
    private String qtdSuperLikePerfil;
    private String qtdCarimbaTopPerfil;
    private String qtdAmeiPerfil;
    private String qtdCurtiPerfil;
    private String qtdAprausoPerfil;
    private String qtdApaixonadoPerfil;
    private String qtd10Perfil;
    private String qtdGatoPerfil;
    private String qtdGataPerfil;

    /**
     * Free-form status and media-path strings. The audio fields hold paths, not audio data.
     */
    private String meuEstadoCivil;
    private String camAudioPerfil;
    private String caminhoAudioCelular;
    private String eConsultorEmpregado;

    private String contatoFavoritoSimNao;
    private String  statusVaga;
    private String  ondeAConversaParou;

    /**
     * Company data. The field names begin with a lowercase e followed by a capital, which gives
     * the unusual accessor names geteEmpresa and geteEmpresarioTipo further down.
     */
    private  String  eEmpresa;
    private  String  eEmpresarioTipo;
    private  String  nomeDaEmpresa;
    private String caminhoFotoEmpresa;
    private String identificadorConversaEmpresa;

    /**
     * fotosAlb has its own single-key write method, atualizar_Qtdade_Fotos_ALbum.
     */
    private int fotosAlb = 0;
    private String meuStatusAtual;

    /**
     * Delivery location. atualizar sends país, estado and cidade but not bairro, so bairro reaches
     * the database only through salvar. Latitude and longitude are kept as Strings.
     */
    private String estadoEntregaProduto;
    private String paisEntregaProduto;
    private String bairroEntregaProduto;
    private String cidadeEntregaProduto;
    private String Minhalatitude;
    private String Minhalongitude;

    /**
     * Defaults to 16 rather than 0, so an object whose age was never set, or a stored node without
     * this key, reports 16.
     */
    private int idadeUsuarioCadastrado = 16;


    private String email;
    private String senha;

    /**
     * id is the key under "usuarios" and the first path segment for every write method. If it is
     * null when a write runs, the path cannot be built.
     */
    private String id;
    private String caminhoCapa;

    /**
     * Counters that converterParaMap includes; like the others they start at 0.
     */
    private int acompanhando = 0;
    private int acompanhado = 0;

    /**
     * The database mapper builds instances through this public no-argument constructor before
     * applying setters, which is why the field defaults above take effect on loaded objects.
     */
    public Usuario(){

    }

    /**
     * Replaces the whole node usuarios/{id} with this object. Any stored child whose getter is
     * absent here, or whose value here is null, is removed, because setValue overwrites rather
     * than merges. The write is asynchronous, and the method returns without waiting for or
     * reporting the result.
     */
    public void salvar(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios")
                .child(getId());
        usuariosRef.setValue(this);
    }

    /**
     * Performs exactly the same full overwrite of usuarios/{id} as salvar, so the same rules
     * apply: every field is written, and stored keys not present on this object are lost.
     */
    public void consultorEmpregadoCLTAutonomeCadastrar(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios")
                .child(getId());
        usuariosRef.setValue(this);
    }

    /**
     * Sends only the postagens child and leaves the rest of the node intact. The value is the one
     * held in memory, not an increment. For example, with 7 stored posts the caller sets postagens
     * to 8 and then calls this, which writes 8.
     */
    public void atualizar_Qtdade_Postagem(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios").child(getId());
        Map objeto = new HashMap();
        objeto.put("postagens", getPostagens() );
        usuariosRef.updateChildren( objeto );
    }

    /**
     * Writes only gostaramDoPerfil from this object's current value. The two methods below send
     * the same key and value, so whether the count goes up or down depends only on what the caller
     * set beforehand.
     */
    public void atualizar_Qtdade_Gostei_Perfil(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios").child(getId());
        Map objeto = new HashMap();
        objeto.put("gostaramDoPerfil", getGostaramDoPerfil() );
        usuariosRef.updateChildren( objeto );
    }

    /**
     * Despite the name, this adds nothing itself: it sends the current gostaramDoPerfil. To raise
     * a count of 5, the caller first calls setGostaramDoPerfil(6).
     */
    public void atualizarQtdCurtidasPerfil(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios").child(getId());
        Map objeto = new HashMap();
        objeto.put("gostaramDoPerfil", getGostaramDoPerfil() );
        usuariosRef.updateChildren( objeto );
    }

    /**
     * Sends the same single key as the two methods above. Lowering happens only if the caller has
     * already set a smaller value; for example, setGostaramDoPerfil(4) on a count of 5 followed by
     * this call stores 4.
     */
    public void diminuirQtdCurtidasPerfil(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios").child(getId());
        Map objeto = new HashMap();
        objeto.put("gostaramDoPerfil", getGostaramDoPerfil() );
        usuariosRef.updateChildren( objeto );
    }

    /**
     * Sends only fotosAlb from this object; other children of usuarios/{id} are untouched.
     */
    public void atualizar_Qtdade_Fotos_ALbum(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuariosRef = firebaseRef.child("usuarios").child(getId());
        Map objeto = new HashMap();
        objeto.put("fotosAlb", getFotosAlb() );
        usuariosRef.updateChildren( objeto );
    }

    /**
     * Runs a multi-path update from the database root. Each key is a full path such as
     * "/usuarios/abc/nome" for id "abc", so only the listed children change and the rest of the
     * user node stays as stored. Any listed getter that returns null deletes that child, because a
     * null value in updateChildren removes it.
     */
    public void atualizar(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        // The keys are absolute paths because the update is applied to the root reference, not to
        // usuarios/{id} as in the counter methods.
        Map objeto = new HashMap();
        objeto.put("/usuarios/" + getId() + "/nome" , getNome() );
        objeto.put("/usuarios/" + getId() + "/nomeTela" , getNomeTela() );
        objeto.put("/usuarios/" + getId() + "/caminhoFoto" , getCaminhoFoto() );
        objeto.put("/usuarios/" + getId() + "/minhaMsgAutomatica" , getMinhaMsgAutomatica() );

        objeto.put("/usuarios/" + getId() + "/dataAniversarioUsuario" , getDataAniversarioUsuario() );

        objeto.put("/usuarios/" + getId() + "/diaAniversario" , getDiaAniversario() );
        objeto.put("/usuarios/" + getId() + "/msgPerfil" , getMsgPerfil() );

        objeto.put("/usuarios/" + getId() + "/oDiaAniversario" , getoDiaAniversario() );
        objeto.put("/usuarios/" + getId() + "/oMesAniversario" , getoMesAniversario() );
        objeto.put("/usuarios/" + getId() + "/oAnoAniversario" , getoAnoAniversario() );

        objeto.put("/usuarios/" + getId() + "/paisEntregaProduto" , getPaisEntregaProduto() );
        objeto.put("/usuarios/" + getId() + "/estadoEntregaProduto" , getEstadoEntregaProduto() );
        objeto.put("/usuarios/" + getId() + "/cidadeEntregaProduto" , getCidadeEntregaProduto() );

        objeto.put("/usuarios/" + getId() + "/caminhoCapa" , getCaminhoCapa() );
        // All the paths go in one updateChildren call, so they are applied together rather than
        // one at a time.
        firebaseRef.updateChildren( objeto );

    }

    /**
     * Builds a new seven-entry map each call, with the int counters boxed as Integer and nulls
     * kept as entries. It makes no database call.
     */
    public Map<String, Object> converterParaMap() {
        HashMap<String, Object> usuarioMap = new HashMap<>();
        usuarioMap.put("email", getEmail());
        usuarioMap.put("nome", getNome());
        usuarioMap.put("id", getId());
        usuarioMap.put("caminhoFoto", getCaminhoFoto());
        usuarioMap.put("acompanhando", getAcompanhando());
        usuarioMap.put("acompanhado", getAcompanhado());
        usuarioMap.put("postagens", getPostagens());
        return usuarioMap;

    }

    /**
     * Stores this whole object at convitesNovosFas/{id}/{idAmigoConvite}, so both ids must be set.
     * Sending again for the same pair overwrites the earlier entry instead of adding a second one.
     */
    public void enviarConviteDeAmizade(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference NovosFas = firebaseRef
                .child("convitesNovosFas")
                .child( getId())
                .child( getIdAmigoConvite() );
        NovosFas.setValue( this );
    }

    /**
     * Uses the same two-level key pattern under contatosBloqueados, taking the other user's id
     * from idAmigoConvite, not from idAmigo. Blocking the same pair twice just overwrites the
     * node.
     */
    public void bloquearContato(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference contatoBloqueadoRef = firebaseRef
                .child("contatosBloqueados")
                .child( getId())
                .child( getIdAmigoConvite() );
        contatoBloqueadoRef.setValue( this );
    }

    /**
     * Stores a full copy of this user at pedidosPacoteAnuncio/{id}, keyed only by the user's id,
     * so each user has at most one pending request and a new call replaces it.
     */
    public void contratarPacoteAnuncio(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference pedidosPacoteAnuncio = firebaseRef
                .child("pedidosPacoteAnuncio")
                .child( getId());
        pedidosPacoteAnuncio.setValue( this );
    }

    public String getMsgGesto() { return msgGesto;  }
    public void setMsgGesto(String msgGesto) { this.msgGesto = msgGesto; }

    /**
     * The birthday accessors below supply the values that atualizar writes under oDiaAniversario,
     * oMesAniversario and oAnoAniversario.
     */
    public String getoDiaAniversario() {
        return oDiaAniversario;
    }
    public void setoDiaAniversario(String oDiaAniversario) {
        this.oDiaAniversario = oDiaAniversario;
    }

    public String getoMesAniversario() {
        return oMesAniversario;
    }
    public void setoMesAniversario(String oMesAniversario) {
       this.oMesAniversario = oMesAniversario;
    }

    public String getoAnoAniversario() {
        return oAnoAniversario;
    }
    public void setoAnoAniversario(String oAnoAniversario) {
        this.oAnoAniversario = oAnoAniversario;
    }

    public String getJustosDesde() {
        return justosDesde;
    }
    public void setJustosDesde(String justosDesde) {this.justosDesde = justosDesde;    }

    public String getIdCompanheiro() {
        return idCompanheiro;
    }
    public void setIdCompanheiro(String idCompanheiro) {
        this.idCompanheiro = idCompanheiro;
    }

    public String getNomeCompanheiro() {
        return nomeCompanheiro;
    }
    public void setNomeCompanheiro(String nomeCompanheiro) {
        this.nomeCompanheiro = nomeCompanheiro;
    }

    public String getEmailCompanheiro() {
        return emailCompanheiro;
    }
    public void setEmailCompanheiro(String emailCompanheiro) {
        this.emailCompanheiro = emailCompanheiro;
    }

    public String getCaminhoFotoCompanheiro() {
        return caminhoFotoCompanheiro;
    }
    public void setCaminhoFotoCompanheiro(String caminhoFotoCompanheiro) {
        this.caminhoFotoCompanheiro = caminhoFotoCompanheiro;
    }

    public String getSexo() {
        return sexo;
    }
    public void setSexo(String sexo) {
        this.sexo = sexo;
    }

    public String getPerguntas() {
        return perguntas;
    }
    public void setPerguntas(String perguntas) {
        this.perguntas = perguntas;
    }

    public String getMsgPergunta() {
        return msgPergunta;
    }
    public void setMsgPergunta(String msgPergunta) {
        this.msgPergunta = msgPergunta;
    }

    public String getMsgDepoimento() {
        return msgDepoimento;
    }
    public void setMsgDepoimento(String msgDepoimento) {
        this.msgDepoimento = msgDepoimento;
    }

    public String getVideos() {
        return videos;
    }
    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getComunidades() {
        return comunidades;
    }
    public void setComunidades(String comunidades) {
        this.comunidades = comunidades;
    }


    public String getMsgRecado() {
        return msgRecado;
    }
    public void setMsgRecado(String msgRecado) {
        this.msgRecado = msgRecado;
    }

    public String getMsgBomba() {
        return msgBomba;
    }
    public void setMsgBomba(String msgBomba) {
        this.msgBomba = msgBomba;
    }

    public String getIdAmigo() {
        return idAmigo;
    }
    public void setIdAmigo(String idAmigo) {
        this.idAmigo = idAmigo;
    }

    /**
     * The genio counters are written only by full-object saves; nothing here updates them
     * individually.
     */
    public int getGenioImgInvertida() {
        return genioImgInvertida;
    }
    public void setGenioImgInvertida(int genioImgInvertida) {
       this.genioImgInvertida = genioImgInvertida;
    }

    public int getGenioEquacao() {
        return genioEquacao;
    }
    public void setGenioEquacao(int genioEquacao) {
       this.genioEquacao = genioEquacao;
    }

    public int getGenioEncEmoji() {
        return genioEncEmoji;
    }
    public void setGenioEncEmoji(int genioEncEmoji) {
        this.genioEncEmoji = genioEncEmoji;
    }

    public int getGenioSenhaCofre() {
        return genioSenhaCofre;
    }
    public void setGenioSenhaCofre(int genioSenhaCofre) {
        this.genioSenhaCofre = genioSenhaCofre;
    }

    public String getTipoReacao() {
        return tipoReacao;
    }
    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    /**
     * A String flag, not a boolean, so callers compare it with whatever text value the rest of the
     * app stores.
     */
    public String getEstoubloqueado() {
        return estoubloqueado;
    }
    public void setEstoubloqueado(String estoubloqueado) {
        this.estoubloqueado = estoubloqueado;
    }

    public int getMeusSegredinhos() {
        return meusSegredinhos;
    }
    public void setMeusSegredinhos(int meusSegredinhos) {
        this.meusSegredinhos = meusSegredinhos;
    }

    public int getSegredinhosEnviados() {
        return segredinhosEnviados;
    }
    public void setSegredinhosEnviados(int segredinhosEnviados) {
        this.segredinhosEnviados = segredinhosEnviados;
    }

    public int getSegredinhosRecebidos() {
        return segredinhosRecebidos;
    }
    public void setSegredinhosRecebidos(int segredinhosRecebidos) {
        this.segredinhosRecebidos = segredinhosRecebidos;
    }

    public int getMinhasAdivinhacoes() {
        return minhasAdivinhacoes;
    }
    public void setMinhasAdivinhacoes(int minhasAdivinhacoes) {
        this.minhasAdivinhacoes = minhasAdivinhacoes;
    }

    public int getAdivinhacoesEnviadas() {
        return adivinhacoesEnviadas;
    }
    public void setAdivinhacoesEnviadas(int adivinhacoesEnviadas) {
        this.adivinhacoesEnviadas = adivinhacoesEnviadas;
    }

    public int getAdivinhacoesRecebidas() {
        return adivinhacoesRecebidas;
    }
    public void setAdivinhacoesRecebidas(int adivinhacoesRecebidas) {
        this.adivinhacoesRecebidas = adivinhacoesRecebidas;
    }

    public int getMeusDescubra() {
        return meusDescubra;
    }
    public void setMeusDescubra(int meusDescubra) {
        this.meusDescubra = meusDescubra;
    }

    public int getDescubraEnviados() {
        return descubraEnviados;
    }
    public void setDescubraEnviados(int descubraEnviados) {
        this.descubraEnviados = descubraEnviados;
    }

    public int getDescubraRecebidos() {
        return descubraRecebidos;
    }
    public void setDescubraRecebidos(int descubraRecebidos) {
        this.descubraRecebidos = descubraRecebidos;
    }

    public int getMeusPassatempo() {
        return meusPassatempo;
    }
    public void setMeusPassatempo(int meusPassatempo) {
        this.meusPassatempo = meusPassatempo;
    }

    public int getPassatempoEviados() {
        return passatempoEviados;
    }
    public void setPassatempoEviados(int passatempoEviados) {
        this.passatempoEviados = passatempoEviados;
    }

    public int getPassatempoRecebidos() {
        return passatempoRecebidos;
    }
    public void setPassatempoRecebidos(int passatempoRecebidos) {
        this.passatempoRecebidos = passatempoRecebidos;
    }

    public int getMinhasRapidinhas() {
        return minhasRapidinhas;
    }
    public void setMinhasRapidinhas(int minhasRapidinhas) {
        this.minhasRapidinhas = minhasRapidinhas;
    }

    public int getRapidinhasEnviadas() {
        return rapidinhasEnviadas;
    }
    public void setRapidinhasEnviadas(int rapidinhasEnviadas) {
        this.rapidinhasEnviadas = rapidinhasEnviadas;
    }

    public int getRapidinhasRecebidas() {
        return rapidinhasRecebidas;
    }
    public void setRapidinhasRecebidas(int rapidinhasRecebidas) {
        this.rapidinhasRecebidas = rapidinhasRecebidas;
    }

    public int getMinhasSurpresinhas() {
        return minhasSurpresinhas;
    }
    public void setMinhasSurpresinhas(int minhasSurpresinhas) {
        this.minhasSurpresinhas = minhasSurpresinhas;
    }

    public int getSurpresinhasEnviadas() {
        return surpresinhasEnviadas;
    }
    public void setSurpresinhasEnviadas(int surpresinhasEnviadas) {
        this.surpresinhasEnviadas = surpresinhasEnviadas;
    }

    public int getSurpresinhasRecebidas() {
        return surpresinhasRecebidas;
    }
    public void setSurpresinhasRecebidas(int surpresinhasRecebidas) {
        this.surpresinhasRecebidas = surpresinhasRecebidas;
    }

    public String getInteressante() {
        return Interessante;
    }
    public void setInteressante(String interessante) {
       Interessante = interessante;
    }

    public String getCativante() {
        return Cativante;
    }
    public void setCativante(String cativante) {
      Cativante = cativante;
    }

    public String getResponsavel() {
        return Responsavel;
    }
    public void setResponsavel(String responsavel) {
      Responsavel = responsavel;
    }

    public String getAgradavel() {
        return Agradavel;
    }
    public void setAgradavel(String agradavel) {
      Agradavel = agradavel;
    }

    public String getBeleza() {
        return Beleza;
    }
    public void setBeleza(String beleza) {
      Beleza = beleza;
    }

    public String getIrresistivel() {
        return Irresistivel;
    }
    public void setIrresistivel(String irresistivel) {
      Irresistivel =  irresistivel;
    }

    public String getConfiavel() {
        return Confiavel;
    }
    /**
     * The qtd getters return Strings, which may be null on a fresh object because these fields
     * have no initialiser.
     */
    public String getQtdadeLikePerfil() {
        return qtdadeLikePerfil;
    }
    public void setQtdadeLikePerfil(String qtdadeLikePerfil) {
        this.qtdadeLikePerfil = qtdadeLikePerfil;
    }

    public String getQtdSuperLikePerfil() {
        return qtdSuperLikePerfil;
    }
    public void setQtdSuperLikePerfil(String qtdSuperLikePerfil) {
        this.qtdSuperLikePerfil = qtdSuperLikePerfil;
    }

    public String getQtdCarimbaTopPerfil() {
        return qtdCarimbaTopPerfil;
    }
    public void setQtdCarimbaTopPerfil(String qtdCarimbaTopPerfil) {
        this.qtdCarimbaTopPerfil = qtdCarimbaTopPerfil;
    }

    public String getQtdAmeiPerfil() {
        return qtdAmeiPerfil;
    }
    public void setQtdAmeiPerfil(String qtdAmeiPerfil) {
        this.qtdAmeiPerfil = qtdAmeiPerfil;
    }

    public String getQtdCurtiPerfil() {
        return qtdCurtiPerfil;
    }
    public void setQtdCurtiPerfil(String qtdCurtiPerfil) {
        this.qtdCurtiPerfil = qtdCurtiPerfil;
    }

    public String getQtdAprausoPerfil() {
        return qtdAprausoPerfil;
    }
    public void setQtdAprausoPerfil(String qtdAprausoPerfil) {
        this.qtdAprausoPerfil = qtdAprausoPerfil;
    }

    public String getQtdApaixonadoPerfil() {
        return qtdApaixonadoPerfil;
    }
    public void setQtdApaixonadoPerfil(String qtdApaixonadoPerfil) {
        this.qtdApaixonadoPerfil = qtdApaixonadoPerfil;
    }

    public String getQtd10Perfil() {
        return qtd10Perfil;
    }
    public void setQtd10Perfil(String qtd10Perfil) {
        this.qtd10Perfil = qtd10Perfil;
    }

    public String getQtdGatoPerfil() {
        return qtdGatoPerfil;
    }
    public void setQtdGatoPerfil(String qtdGatoPerfil) {
        this.qtdGatoPerfil = qtdGatoPerfil;
    }

    public String getQtdGataPerfil() {
        return qtdGataPerfil;
    }
    public void setQtdGataPerfil(String qtdGataPerfil) {
        this.qtdGataPerfil = qtdGataPerfil;
    }

    /**
     * Pairs with getConfiavel further up; the getter and setter are apart in the file, but
     * together they still define one database property.
     */
    public void setConfiavel(String confiavel) {
       Confiavel = confiavel;
    }

    public String getLegal() {
        return Legal;
    }
    public void setLegal(String legal) {
      Legal = legal;
    }

    public String getSexy() {
        return Sexy;
    }
    public void setSexy(String sexy) {
     Sexy = sexy;
    }

    public String getElegante() {
        return Elegante;
    }
    public void setElegante(String elegante) {
     Elegante = elegante;
    }

    public String getInteligente() {
        return Inteligente;
    }
    public void setInteligente(String inteligente) {
     Inteligente = inteligente;
    }

    public String getImportante() {
        return Importante;
    }
    public void setImportante(String importante) {
        Importante = importante;
    }

    public int getFilmes() {
        return filmes;
    }
    public void setFilmes(int filmes) {
       this.filmes = filmes;
    }

    public int getJogos() {
        return jogos;
    }
    public void setJogos(int jogos) {
       this.jogos = jogos;
    }

    public int getDesafios() {
        return desafios;
    }
    public void setDesafios(int desafios) {
       this.desafios = desafios;
    }

    public String getConfirmouEmail() {
        return confirmouEmail;
    }
    public void setConfirmouEmail(String confirmouEmail) {
       this.confirmouEmail = confirmouEmail;
    }

    public long getTimestart() {
        return timestart;
    }
    public void setTimestart(long timestart) {
       this.timestart = timestart;
    }

    public long getTimeend() {
        return timeend;
    }
    public void setTimeend(long timeend) {
       this.timeend = timeend;
    }

    /**
     * Returns "Não" unless a setter or a loaded value has replaced the default.
     */
    public String getUsuarioVerificado() {
        return usuarioVerificado;
    }
    public void setUsuarioVerificado(String usuarioVerificado) {
       this.usuarioVerificado = usuarioVerificado;
    }

    public String getSaiDoGrupo() {
        return saiDoGrupo;
    }
    public void setSaiDoGrupo(String saiDoGrupo) {
       this.saiDoGrupo = saiDoGrupo;
    }

    public String getStatusAnuncio() {
        return statusAnuncio;
    }
    /**
     * Overwrites the "cotaGratuita" default. contratarPacoteAnuncio sends whatever value is
     * current at the time it runs.
     */
    public void setStatusAnuncio(String statusAnuncio) {
       this.statusAnuncio = statusAnuncio;
    }

    public String getMsgPerfil() {
        return msgPerfil;
    }
    public void setMsgPerfil(String msgPerfil) {
       this.msgPerfil = msgPerfil;
    }

    public String getTodosPodemDeixarRecado() {
        return todosPodemDeixarRecado;
    }
    public void setTodosPodemDeixarRecado(String todosPodemDeixarRecado) {
        this.todosPodemDeixarRecado = todosPodemDeixarRecado;
    }

    public String getDataConviteAmizade() {
        return dataConviteAmizade;
    }
    public void setDataConviteAmizade(String dataConviteAmizade) {
        this.dataConviteAmizade = dataConviteAmizade;
    }

    public String getIdAmigoConvite() {
        return idAmigoConvite;
    }
    /**
     * Sets the second path segment used by both enviarConviteDeAmizade and bloquearContato, so it
     * must be set before either call.
     */
    public void setIdAmigoConvite(String idAmigoConvite) {
        this.idAmigoConvite = idAmigoConvite;
    }

    public Usuario getDadosAmigoConvite() {
        return dadosAmigoConvite;
    }
    /**
     * Whatever object is set here is written as nested data by enviarConviteDeAmizade and by
     * salvar.
     */
    public void setDadosAmigoConvite(Usuario dadosAmigoConvite) {
        this.dadosAmigoConvite = dadosAmigoConvite;
    }

    public String getAmigosEntramAutomaticamente() {
        return amigosEntramAutomaticamente;
    }
    public void setAmigosEntramAutomaticamente(String amigosEntramAutomaticamente) {
        this.amigosEntramAutomaticamente = amigosEntramAutomaticamente;
    }

    public int getProdutosQueRevende() {
        return produtosQueRevende;
    }
    public void setProdutosQueRevende(int produtosQueRevende) {
        this.produtosQueRevende = produtosQueRevende;
    }

    public int getDepoimentos() {
        return depoimentos;
    }
    public void setDepoimentos(int depoimentos) {
        this.depoimentos = depoimentos;
    }

    public String getReceberPostagens() {
        return receberPostagens;
    }
    public void setReceberPostagens(String receberPostagens) {
        this.receberPostagens = receberPostagens;
    }

    public int getComentariosPerfil() {
        return comentariosPerfil;
    }
    public void setComentariosPerfil(int comentariosPerfil) {
        this.comentariosPerfil = comentariosPerfil;
    }

    public int getGostaramDoPerfil() {
        return gostaramDoPerfil;
    }
    /**
     * Must be called with the new total before any of the three gostaramDoPerfil write methods,
     * since they send this value as it is.
     */
    public void setGostaramDoPerfil(int gostaramDoPerfil) {
        this.gostaramDoPerfil = gostaramDoPerfil;
    }

    public String getStatusGrupo() {
        return statusGrupo;
    }
    public void setStatusGrupo(String statusGrupo) {
        this.statusGrupo = statusGrupo;
    }

    public int getAnuncios() {
        return anuncios;
    }
    public void setAnuncios(int anuncios) {
        this.anuncios = anuncios;
    }

    public int getServicos() {
        return servicos;
    }
    public void setServicos(int servicos) {
        this.servicos = servicos;
    }

    public String getDiaAniversario() {
        return diaAniversario;
    }
    public void setDiaAniversario(String diaAniversario) {
        this.diaAniversario = diaAniversario;
    }

    public int getRecados() {
        return recados;
    }
    public void setRecados(int recados) {
        this.recados = recados;
    }

    public String getMeuEstadoCivil() {
        return meuEstadoCivil;
    }
    public void setMeuEstadoCivil(String meuEstadoCivil) {
        this.meuEstadoCivil = meuEstadoCivil;
    }

    public String getCamAudioPerfil() {
        return camAudioPerfil;
    }
    public void setCamAudioPerfil(String camAudioPerfil) {
        this.camAudioPerfil = camAudioPerfil;
    }

    public String getCaminhoAudioCelular() {
        return caminhoAudioCelular;
    }
    public void setCaminhoAudioCelular(String caminhoAudioCelular) {
        this.caminhoAudioCelular = caminhoAudioCelular;
    }

    public String getContatoFavoritoSimNao() {
        return contatoFavoritoSimNao;
    }
    public void setContatoFavoritoSimNao(String contatoFavoritoSimNao) {
        this.contatoFavoritoSimNao = contatoFavoritoSimNao;
    }

    public String getStatusVaga() {
        return statusVaga;
    }
    public void setStatusVaga(String statusVaga) {
        this.statusVaga = statusVaga;
    }

    public String getOndeAConversaParou() {
        return ondeAConversaParou;
    }
    public void setOndeAConversaParou(String ondeAConversaParou) {
        this.ondeAConversaParou = ondeAConversaParou;
    }

    public String geteEmpresa() {
        return eEmpresa;
    }
    public void seteEmpresa(String eEmpresa) {
        this.eEmpresa = eEmpresa;
    }

    public String getNomeDaEmpresa() {
        return nomeDaEmpresa;
    }
    public void setNomeDaEmpresa(String nomeDaEmpresa) {
        this.nomeDaEmpresa = nomeDaEmpresa;
    }

    public String getIdentificadorConversaEmpresa() {
        return identificadorConversaEmpresa;
    }
    public void setIdentificadorConversaEmpresa(String identificadorConversaEmpresa) {
        this.identificadorConversaEmpresa = identificadorConversaEmpresa;
    }

    public String getCaminhoFotoEmpresa() {
        return caminhoFotoEmpresa;
    }
    public void setCaminhoFotoEmpresa(String caminhoFotoEmpresa) {
        this.caminhoFotoEmpresa = caminhoFotoEmpresa;
    }

    public String geteEmpresarioTipo() {
        return eEmpresarioTipo;
    }
    public void seteEmpresarioTipo(String eEmpresarioTipo) {
        this.eEmpresarioTipo = eEmpresarioTipo;
    }

    public int getFotosAlb() {  return fotosAlb;    }
    /**
     * Must be set before atualizar_Qtdade_Fotos_ALbum, which sends this value unchanged.
     */
    public void setFotosAlb(int fotosAlb) { this.fotosAlb = fotosAlb;    }

    public String getMeuStatusAtual() {
        return meuStatusAtual;
    }
    public void setMeuStatusAtual(String meuStatusAtual) {
        this.meuStatusAtual = meuStatusAtual;
    }

    public String getMinhaMsgAutomatica() {      return minhaMsgAutomatica;    }
    public void setMinhaMsgAutomatica(String minhaMsgAutomatica) {        this.minhaMsgAutomatica = minhaMsgAutomatica;    }

    public String getEstadoEntregaProduto() {  return estadoEntregaProduto; }
    public void setEstadoEntregaProduto(String estadoEntregaProduto) {      this.estadoEntregaProduto = estadoEntregaProduto;    }

    public String getPaisEntregaProduto() {    return paisEntregaProduto;  }
    public void setPaisEntregaProduto(String paisEntregaProduto) {    this.paisEntregaProduto = paisEntregaProduto;  }

    public int getIdadeUsuarioCadastrado() {      return idadeUsuarioCadastrado;    }
    /**
     * Replaces the default of 16 on this object.
     */
    public void setIdadeUsuarioCadastrado(int idadeUsuarioCadastrado) {        this.idadeUsuarioCadastrado = idadeUsuarioCadastrado;    }

    public String getDataAniversarioUsuario() {        return dataAniversarioUsuario;    }
    public void setDataAniversarioUsuario(String dataAniversarioUsuario) {        this.dataAniversarioUsuario = dataAniversarioUsuario;    }

    public String geteConsultorEmpregado() {       return eConsultorEmpregado;    }
    public void seteConsultorEmpregado(String eConsultorEmpregado) {    this.eConsultorEmpregado = eConsultorEmpregado;  }

    public String getBairroEntregaProduto() { return bairroEntregaProduto; }
    public void setBairroEntregaProduto(String bairroEntregaProduto) {        this.bairroEntregaProduto = bairroEntregaProduto;    }

    public String getCidadeEntregaProduto() {        return cidadeEntregaProduto;    }
    public void setCidadeEntregaProduto(String cidadeEntregaProduto) {        this.cidadeEntregaProduto = cidadeEntregaProduto;    }

    public String getMinhalatitude() { return Minhalatitude;  }
    public void setMinhalatitude(String minhalatitude) { Minhalatitude = minhalatitude; }

    public String getMinhalongitude() {   return Minhalongitude; }
    public void setMinhalongitude(String minhalongitude) {  Minhalongitude = minhalongitude;  }

    public int getAcompanhando() {
        return acompanhando;
    }
    public void setAcompanhando(int acompanhando) {
        this.acompanhando = acompanhando;
    }

    public int getAcompanhado() { return acompanhado; }
    public void setAcompanhado(int acompanhado) { this.acompanhado = acompanhado; }

    public int getPostagens() { return postagens; }
    /**
     * Set the new total here before atualizar_Qtdade_Postagem; converterParaMap also reads this
     * value.
     */
    public void setPostagens(int postagens) { this.postagens = postagens; }

    public String getId() { return id; }
    /**
     * Must be set before any write method runs, because every database path in this class starts
     * from this id.
     */
    public void setId(String id) { this.id = id; }

    public String getNomeTela() { return nomeTela; }
    /**
     * Upper-cases the value using the default locale, so "ana" is stored as "ANA". When the
     * database loads a node it calls this setter too, so nomeTela always reads back upper-cased. A
     * null argument throws NullPointerException.
     */
    public void setNomeTela(String nomeTela) { this.nomeTela = nomeTela.toUpperCase(); }

    public String getNome() {
        return nome;
    }
    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    @Exclude
    public String getSenha() {
        return senha;
    }
    /**
     * This only sets the in-memory value; the password never reaches the user node through this
     * class's writes.
     */
    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }
    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    /**
     * caminhoCapa is the last path that atualizar sends. If it is null there, the stored cover
     * path is deleted.
     */
    public String getCaminhoCapa() {
        return caminhoCapa;
    }
    public void setCaminhoCapa(String caminhoCapa) {
        this.caminhoCapa = caminhoCapa;
    }

}
