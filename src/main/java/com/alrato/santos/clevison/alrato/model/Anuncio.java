/*
 * Listing model that writes itself to the Firebase Realtime Database in three places: a per-user
 * node, a public tree keyed by country, state, city and category, and a brief copy under
 * anunciosBrevesMundo that carries a ten-day end time. Saving and removing each run as a chain,
 * where the per-user method calls the public one. The location fields, the category and idAnuncio
 * form the database paths, so they must be set before either call and kept unchanged between
 * saving and removing.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The empty public constructor lets Firebase rebuild instances from snapshots.
 */
public class Anuncio implements Serializable{

    // Atributos
    private String statusAnuncio;

    private String idAnuncio;
    /**
     * These field names start with a capital letter, but the getters use the usual bean form, so
     * the keys written by setValue follow the getters (for example emailAnunciante), matching the
     * keys used in the brief map.
     */
    private String EmailAnunciante;
    private String NomeDoAnunciante;
    private String FotoDoAnunciante;

    private String idUsuarioLogado;

    private String estadoAnuncio;
    private String categoriaAnuncio;
    private String tituloAnuncio;
    private String valorAnuncio;
    private String telefoneAnuncio; // Pode ser confuso, mas ele e o contato do anunciante
    private String descricaoAnuncio;
    private List<String> fotosAnuncio; // contem os endereços das fotos
    private String paisAnuncio;
    private String cidadeAnuncio;
    private String cepAnuncio;
    private String controle1AnoAnuncio;
    private String dataDeCadastroAnuncio;
    private Usuario usuarioVendedor;

    /**
     * These fields are filled when the brief node is read back; salvarAnuncioPublicoUsuario writes
     * its values straight to the database, not into these fields.
     */
    private long timestart,timeend; // inicio e fim da exibição do anuncio breve
    /**
     * Assigned only inside salvarAnuncioPublicoUsuario; it has no getter or setter.
     */
    private long tempoDeletarMsg; // Variável de instancia para deletar as msg breves

    // Construtor
    public Anuncio() {

    }

    /**
     * Stamps the current user's id into idUsuarioLogado before setValue(this), so the per-user
     * copy and the later public and brief copies all carry that id.
     */
    public void salvarAnuncioUsuario(){
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        DatabaseReference anuncioUser = ConfiguracaoFirebase.getFirebase();
        // setValue serializes the whole object through its getters, overwriting anything already
        // stored at meus_Anuncios_Como_Usuario/{user}/{idAnuncio}.
        anuncioUser.child("meus_Anuncios_Como_Usuario")
                .child(idUsuarioLogado)
                .child(getIdAnuncio())
                .setValue(this);

        // Salvando informações de forma Publica que o aplicativo possui
        salvarAnuncioPublicoUsuario();
    }

    /**
     * When called on its own, idUsuarioLogado holds whatever was set before, possibly null, and
     * that value is what gets written.
     */
    public void salvarAnuncioPublicoUsuario(){
        DatabaseReference anuncioUser = ConfiguracaoFirebase.getFirebase();
        anuncioUser.child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(getPaisAnuncio())
                .child(getEstadoAnuncio())
                .child(getCidadeAnuncio())
                .child(getCategoriaAnuncio())
                .child(getIdAnuncio())
                .setValue(this);
        // 864000000 ms = 10 × 24 × 3600 × 1000, so timeend lies ten days after the device's
        // current time.
        tempoDeletarMsg = 864000000; //10 dias
        // timestartM is used only to compute timeend; the stored timestart is the server value.
        long timestartM = System.currentTimeMillis(); // Pegando o tempo atual
        long timeendM = timestartM+tempoDeletarMsg; // Adicionando o tempo de deletar msg ao tempo atual
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();

        // The keys are slash paths from the root, so one updateChildren call writes every listed
        // field of the brief copy together and leaves other children of that node untouched.
        // cepAnuncio and controle1AnoAnuncio are not among them.
        Map objeto = new HashMap();
        // ServerValue.TIMESTAMP is replaced by the server's clock when the write lands, while
        // timeend comes from the device clock, so the two are not measured against the same
        // reference.
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/timestart", ServerValue.TIMESTAMP);
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/timeend", timeendM);
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/idAnuncio", getIdAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/categoriaAnuncio", getCategoriaAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/cidadeAnuncio", getCidadeAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/dataDeCadastroAnuncio", getDataDeCadastroAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/descricaoAnuncio", getDescricaoAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/emailAnunciante", getEmailAnunciante());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/estadoAnuncio", getEstadoAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/fotoDoAnunciante", getFotoDoAnunciante());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/fotosAnuncio", getFotosAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/idUsuarioLogado", getIdUsuarioLogado());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/nomeDoAnunciante", getNomeDoAnunciante());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/statusAnuncio", getStatusAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/paisAnuncio", getPaisAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/telefoneAnuncio", getTelefoneAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/tituloAnuncio", getTituloAnuncio());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/usuarioVendedor", getUsuarioVendedor());
        objeto.put("/anunciosBrevesMundo/"+ getIdAnuncio()+"/valorAnuncio", getValorAnuncio());
        // The update is asynchronous and its result is not observed, so the method returns before
        // the write completes.
        databaseReference.updateChildren(objeto);

    }

    /**
     * Removes the per-user copy and then the public copy; neither method touches the
     * anunciosBrevesMundo entry.
     */
    public void removerAnuncioSelecionado(){
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        DatabaseReference anuncioUser = ConfiguracaoFirebase.getFirebase();
        anuncioUser.child("meus_Anuncios_Como_Usuario")
                .child(idUsuarioLogado)
                .child(getIdAnuncio())
                .removeValue();

        // Removendo também da parte Publica do aplicativo
        removerAnuncioSelecionadoPublico();
    }

    public void removerAnuncioSelecionadoPublico(){
        DatabaseReference anuncioUser = ConfiguracaoFirebase.getFirebase();
        // The path must match the one used at save time, so changing any location or category
        // field in between leaves the old public entry in place.
        anuncioUser.child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(getPaisAnuncio())
                .child(getEstadoAnuncio())
                .child(getCidadeAnuncio())
                .child(getCategoriaAnuncio())
                .child(getIdAnuncio())
                .removeValue();
    }

    // getters and setters

    public String getStatusAnuncio() {
        return statusAnuncio;
    }

    public void setStatusAnuncio(String statusAnuncio) {
        this.statusAnuncio = statusAnuncio;
    }

    public String getControle1AnoAnuncio() {
        return controle1AnoAnuncio;
    }

    public void setControle1AnoAnuncio(String controle1AnoAnuncio) {
        this.controle1AnoAnuncio = controle1AnoAnuncio;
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

    public Usuario getUsuarioVendedor() {
        return usuarioVendedor;
    }

    public void setUsuarioVendedor(Usuario usuarioVendedor) {
        this.usuarioVendedor = usuarioVendedor;
    }

    public String getDataDeCadastroAnuncio() {
        return dataDeCadastroAnuncio;
    }

    public void setDataDeCadastroAnuncio(String dataDeCadastroAnuncio) {
        this.dataDeCadastroAnuncio = dataDeCadastroAnuncio;
    }

    public String getNomeDoAnunciante() {
        return NomeDoAnunciante;
    }

    public void setNomeDoAnunciante(String nomeDoAnunciante) {
        NomeDoAnunciante = nomeDoAnunciante;
    }

    public String getFotoDoAnunciante() {
        return FotoDoAnunciante;
    }

    public void setFotoDoAnunciante(String fotoDoAnunciante) {
        FotoDoAnunciante = fotoDoAnunciante;
    }

    public String getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public void setIdUsuarioLogado(String idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public String getEmailAnunciante() {
        return EmailAnunciante;
    }

    public void setEmailAnunciante(String emailAnunciante) {
        EmailAnunciante = emailAnunciante;
    }

    public String getIdAnuncio() {
        return idAnuncio;
    }

    public void setIdAnuncio(String idAnuncio) {
        this.idAnuncio = idAnuncio;
    }

    public String getEstadoAnuncio() {
        return estadoAnuncio;
    }

    public void setEstadoAnuncio(String estadoAnuncio) {
        this.estadoAnuncio = estadoAnuncio;
    }

    public String getCategoriaAnuncio() {
        return categoriaAnuncio;
    }

    public void setCategoriaAnuncio(String categoriaAnuncio) {
        this.categoriaAnuncio = categoriaAnuncio;
    }

    public String getTituloAnuncio() {
        return tituloAnuncio;
    }

    public void setTituloAnuncio(String tituloAnuncio) {
        this.tituloAnuncio = tituloAnuncio;
    }

    public String getValorAnuncio() {
        return valorAnuncio;
    }

    public void setValorAnuncio(String valorAnuncio) {
        this.valorAnuncio = valorAnuncio;
    }

    public String getTelefoneAnuncio() {
        return telefoneAnuncio;
    }

    public void setTelefoneAnuncio(String telefoneAnuncio) {
        this.telefoneAnuncio = telefoneAnuncio;
    }

    public String getDescricaoAnuncio() {
        return descricaoAnuncio;
    }

    public void setDescricaoAnuncio(String descricaoAnuncio) {
        this.descricaoAnuncio = descricaoAnuncio;
    }

    public List<String> getFotosAnuncio() {
        return fotosAnuncio;
    }

    public void setFotosAnuncio(List<String> fotosAnuncio) {
        this.fotosAnuncio = fotosAnuncio;
    }

    public String getPaisAnuncio() {
        return paisAnuncio;
    }

    public void setPaisAnuncio(String paisAnuncio) {
        this.paisAnuncio = paisAnuncio;
    }

    public String getCidadeAnuncio() {
        return cidadeAnuncio;
    }

    public void setCidadeAnuncio(String cidadeAnuncio) {
        this.cidadeAnuncio = cidadeAnuncio;
    }

    public String getCepAnuncio() {
        return cepAnuncio;
    }

    public void setCepAnuncio(String cepAnuncio) {
        this.cepAnuncio = cepAnuncio;
    }
}// fim da classe
