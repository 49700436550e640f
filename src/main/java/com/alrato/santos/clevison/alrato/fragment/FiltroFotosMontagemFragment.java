/*
 * Shows a bottom sheet with a horizontal list of montage choices and reports the chosen one to a
 * listener when the add button is pressed. The adapter calls onMontagemSelected on each pick,
 * which stores the index in montagem_selected. The button click then forwards that stored value to
 * the listener given through setListener. One shared instance is handed out by getInstance.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alrato.santos.clevison.alrato.FiltroFotosInterface.FiltroFotosAddMontagemListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FiltroFotosMontagemAdapter;

public class FiltroFotosMontagemFragment extends BottomSheetDialogFragment implements FiltroFotosMontagemAdapter.FiltroFotosMontagemAdapterListener {



    RecyclerView recycler_montagem;
    Button btn_add_montagem;
    /**
     * -1 means no montage has been picked yet, and it is passed on unchanged if the button is
     * pressed before any selection.
     */
    int montagem_selected=-1;
    FiltroFotosAddMontagemListener listener;


    public void setListener(FiltroFotosAddMontagemListener listener) {
        this.listener = listener;
    }

    /**
     * Created on the first getInstance call and reused afterwards, so the stored selection and
     * listener stay on this object between showings, since onCreateView does not reset them.
     */
    static FiltroFotosMontagemFragment instance;
    public static FiltroFotosMontagemFragment getInstance() {
        if(instance==null)
            instance=new FiltroFotosMontagemFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View itemView = inflater.inflate(R.layout.fragment_filtro_fotos_montagem, container,false);
            recycler_montagem = (RecyclerView) itemView.findViewById(R.id.recycler_montagem);
            btn_add_montagem = (Button) itemView.findViewById(R.id.btn_add_montagem);

            recycler_montagem.setHasFixedSize(true);
            recycler_montagem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            FiltroFotosMontagemAdapter adapter = new FiltroFotosMontagemAdapter(getContext(), this);
            recycler_montagem.setAdapter(adapter);

            btn_add_montagem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is dereferenced here, so setListener must be called before the
                    // sheet is shown and the button pressed.
                    listener.onAddMontagem(montagem_selected);
                }
            });
        return itemView;
    }

    @Override
    public void onMontagemSelected(int montagem) {
        montagem_selected = montagem;
    }


}
