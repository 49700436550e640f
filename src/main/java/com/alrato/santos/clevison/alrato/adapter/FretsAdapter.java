/*
 * Binds a list of Frets objects to rows that show a name, a sentence with a gesture count, a photo
 * and one of two status buttons. onBindViewHolder first hides both buttons, builds the count
 * sentence from the gesture type, loads the photo through Glide, and then makes one button visible
 * according to the status string. The tipoGesto and tipoStatus fields only carry values between
 * steps of a single bind; no state carries over from one row to the next. The rows have no click
 * handling, and the buttons are only shown or hidden.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Frets;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FretsAdapter extends RecyclerView.Adapter<FretsAdapter.MyViewHolderFa> {

    private List<Frets> fa;
    private Context context;
    /**
     * Written and read only inside onBindViewHolder, and overwritten on each bind.
     */
    private String tipoGesto;
    /**
     * Like tipoGesto, this is scratch space for the current row's status during one bind.
     */
    private String tipoStatus;

    /**
     * The adapter keeps the list it is given and reads it on every bind and count, so changes to
     * that list show up after the caller notifies the adapter.
     */
    public FretsAdapter(List<Frets> fa, Context context) {
        this.fa = fa;
        this.context = context;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_frets,parent,false);
        return new MyViewHolderFa(itemList);
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {
        Frets frets = fa.get(position);

        // Both buttons are hidden before one is chosen below, so a recycled holder never shows the
        // button from its previous row next to the new one.
        holder.buttonResponder.setVisibility(View.GONE);
        holder.buttonAguardando.setVisibility(View.GONE);

        holder.nome.setText(frets.getNomeTelaULogadoFrets());

        String tpiscadas;
        // The count is turned into text once and reused by every case; a count of 3 with type
        // "Sorriso" gives "Sorriram 3 vezes ".
        tpiscadas = String.valueOf(frets.gettPiscadas());
        tipoGesto = frets.getTipoFrets();

        // A switch on a null String would throw a NullPointerException, so a null type takes the
        // else branch instead.
        if(tipoGesto != null){
            // Matching is exact and case-sensitive, accents included. A value not listed matches
            // no case and leaves totalGestos with whatever text it held before.
            switch(tipoGesto) {

                // Only "Sorriso" and "Piscada" are turned into a verb phrase. Every other case
                // prints the gesture name itself followed by the count.
                case "Sorriso":
                    holder.totalGestos.setText("Sorriram " + tpiscadas + " vezes ");
                    break;
                // This produces the same text as the null-type fallback further down.
                case "Piscada":
                    holder.totalGestos.setText("Piscaram " + tpiscadas + " vezes ");
                    break;
                // From here on, each case writes its own label followed by the count; for example,
                // "Beijo na testa" with a count of 2 gives "Beijo na testa 2 vezes ".
                case "Abraço aconchegante":
                    holder.totalGestos.setText("Abraço aconchegante " + tpiscadas + " vezes ");
                    break;
                case "Abraço camarada":
                    holder.totalGestos.setText("Abraço camarada " + tpiscadas + " vezes ");
                    break;
                case "Abraço certeiro":
                    holder.totalGestos.setText("Abraço certeiro " + tpiscadas + " vezes ");
                    break;
                case "Abraço chamego":
                    holder.totalGestos.setText("Abraço chamego " + tpiscadas + " vezes ");
                    break;
                case "Abraço de despedida":
                    holder.totalGestos.setText("Abraço de despedida " + tpiscadas + " vezes ");
                    break;
                case "Abraço de urso":
                    holder.totalGestos.setText("Abraço de urso " + tpiscadas + " vezes ");
                    break;
                case "Abraço do soninho":
                    holder.totalGestos.setText("Abraço do soninho " + tpiscadas + " vezes ");
                    break;
                case "Abraço falsiane":
                    holder.totalGestos.setText("Abraço falsiane " + tpiscadas + " vezes ");
                    break;
                case "Abraço lento":
                    holder.totalGestos.setText("Abraço lento " + tpiscadas + " vezes ");
                    break;
                case "Abraço parceiro":
                    holder.totalGestos.setText("Abraço parceiro " + tpiscadas + " vezes ");
                    break;
                case "Abraço por trás":
                    holder.totalGestos.setText("Abraço por trás " + tpiscadas + " vezes ");
                    break;
                case "Abraço protetor":
                    holder.totalGestos.setText("Abraço protetor " + tpiscadas + " vezes ");
                    break;
                case "Abraço vem me amar":
                    holder.totalGestos.setText("Abraço vem me amar " + tpiscadas + " vezes ");
                    break;
                case "Abraço virtual":
                    holder.totalGestos.setText("Abraço virtual " + tpiscadas + " vezes ");
                    break;
                case "Beijo agarrado":
                    holder.totalGestos.setText("Beijo agarrado " + tpiscadas + " vezes ");
                    break;
                case "Beijo apaixonado":
                    holder.totalGestos.setText("Beijo apaixonado " + tpiscadas + " vezes ");
                    break;
                case "Beijo borboleta":
                    holder.totalGestos.setText("Beijo borboleta " + tpiscadas + " vezes ");
                    break;
                case "Beijo com paixão":
                    holder.totalGestos.setText("Beijo com paixão " + tpiscadas + " vezes ");
                    break;
                case "Beijo com carinho":
                    holder.totalGestos.setText("Beijo com carinho " + tpiscadas + " vezes ");
                    break;
                case "Beijo com pegada":
                    holder.totalGestos.setText("Beijo com pegada " + tpiscadas + " vezes ");
                    break;
                case "Beijo de amigo":
                    holder.totalGestos.setText("Beijo de amigo " + tpiscadas + " vezes ");
                    break;
                case "Beijo de saudade":
                    holder.totalGestos.setText("Beijo de saudade " + tpiscadas + " vezes ");
                    break;
                case "Beijo de vampiro":
                    holder.totalGestos.setText("Beijo de vampiro " + tpiscadas + " vezes ");
                    break;
                case "Beijo demorado":
                    holder.totalGestos.setText("Beijo demorado " + tpiscadas + " vezes ");
                    break;
                case "Beijo esquimó":
                    holder.totalGestos.setText("Beijo esquimó " + tpiscadas + " vezes ");
                    break;
                case "Beijo fogoso":
                    holder.totalGestos.setText("Beijo fogoso " + tpiscadas + " vezes ");
                    break;
                case "Beijo francês":
                    holder.totalGestos.setText("Beijo francês " + tpiscadas + " vezes ");
                    break;
                case "Beijo lagartixa":
                    holder.totalGestos.setText("Beijo lagartixa " + tpiscadas + " vezes ");
                    break;
                case "Beijo molhado":
                    holder.totalGestos.setText("Beijo molhado " + tpiscadas + " vezes ");
                    break;
                case "Beijo na mão":
                    holder.totalGestos.setText("Beijo na mão " + tpiscadas + " vezes ");
                    break;
                case "Beijo na testa":
                    holder.totalGestos.setText("Beijo na testa " + tpiscadas + " vezes ");
                    break;
                case "Beijo no pé":
                    holder.totalGestos.setText("Beijo no pé " + tpiscadas + " vezes ");
                    break;
                case "Beijo no pescoço":
                    holder.totalGestos.setText("Beijo no pescoço " + tpiscadas + " vezes ");
                    break;
                case "Beijo no rosto":
                    holder.totalGestos.setText("Beijo no rosto " + tpiscadas + " vezes ");
                    break;
                case "Beijo no escurinho":
                    holder.totalGestos.setText("Beijo no escurinho " + tpiscadas + " vezes ");
                    break;
                case "Beijo risonho":
                    holder.totalGestos.setText("Beijo risonho " + tpiscadas + " vezes ");
                    break;
                case "Beijo romântico":
                    holder.totalGestos.setText("Beijo romântico " + tpiscadas + " vezes ");
                    break;
                case "Beijo roubado":
                    holder.totalGestos.setText("Beijo roubado " + tpiscadas + " vezes ");
                    break;
                case "Beijo tímido":
                    holder.totalGestos.setText("Beijo tímido " + tpiscadas + " vezes ");
                    break;
                // Each break stops the switch from falling through into the next case's setText,
                // which would overwrite the text.
                case "Selinho":
                    holder.totalGestos.setText("Selinho " + tpiscadas + " vezes ");
                    break;
                case "Xero":
                    holder.totalGestos.setText("Xero " + tpiscadas + " vezes ");
                    break;
            }
        }else{
            // A missing type is shown as a blink count, the same as "Piscada".
            holder.totalGestos.setText("Piscaram " + tpiscadas + " vezes ");
        }

        // With a null path an empty load replaces the image the holder showed before.
        if(frets.getCaminhoFotoULogadoFrets() != null){
            // The stored string is parsed as is into a Uri, and Glide loads it asynchronously into
            // the circular image view.
            Uri uri = Uri.parse(frets.getCaminhoFotoULogadoFrets());
            Glide
                    .with(context)
                    .load(uri)
                    .into(holder.foto);
        }else{
            Glide
                    .with(context)
                    .load((Uri) null)
                    .into(holder.foto);
        }

        tipoStatus = frets.getStatusPiscada();

        // Only the exact string "Aguardando resposta" shows the waiting button. Any other value
        // shows the reply button, so each row ends with exactly one of the two visible.
        if(tipoStatus.equals("Aguardando resposta")){
            holder.buttonAguardando.setVisibility(View.VISIBLE);
        }else{
            holder.buttonResponder.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor.
        return fa.size();
    }

    /**
     * Looks up the five child views once per holder, so binding does not search the layout again
     * for each row.
     */
    public class MyViewHolderFa extends RecyclerView.ViewHolder{

        TextView nome;
        TextView totalGestos;
        CircleImageView foto;
        Button buttonAguardando;
        Button buttonResponder;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            // The gesture count sentence goes into the view with the id textViewEmailFA.
            totalGestos = itemView.findViewById(R.id.textViewEmailFA);

            buttonAguardando = itemView.findViewById(R.id.buttonAguardando);
            buttonResponder = itemView.findViewById(R.id.buttonResponder);
        }
    }
}
