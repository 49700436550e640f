/*
 * Bottom sheet with brush controls for photo editing: size and opacity seek bars, an on/off toggle
 * and a horizontal color strip, each forwarding its changes to a FiltroFotosBrushFragmentListener.
 * One shared instance comes from getInstance, and setListener must be called on it before the
 * controls are used, since every handler calls the listener without a null check.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.alrato.santos.clevison.alrato.FiltroFotosInterface.FiltroFotosBrushFragmentListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FiltroFotosColorAdapter;

public class FiltroFotosBrushFragment extends BottomSheetDialogFragment
        implements FiltroFotosColorAdapter.ColorAdapterListener {

    /**
     * Static, so the sheet and the listener set on it are reused each time getInstance is called.
     */
    static FiltroFotosBrushFragment instance;

    SeekBar seekBar_brush_size, seekBar_opacity_size;
    ToggleButton btn_brush_state;
    RecyclerView recycler_color;

    FiltroFotosColorAdapter colorAdapter;
    FiltroFotosBrushFragmentListener listener;

    /**
     * Creates the sheet on the first call and returns that same object on every later call.
     */
    public static FiltroFotosBrushFragment getInstance() {
        if (instance == null) {
            instance = new FiltroFotosBrushFragment();
        }
        return instance;
    }

    public void setListener(FiltroFotosBrushFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_filtro_fotos_brush, container, false);

        seekBar_brush_size = itemView.findViewById(R.id.seek_brush_size);
        seekBar_opacity_size = itemView.findViewById(R.id.seek_brush_opacity);
        btn_brush_state = itemView.findViewById(R.id.btn_brush_state);
        recycler_color = itemView.findViewById(R.id.recycler_color);
        recycler_color.setHasFixedSize(true);
        recycler_color.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        // The adapter reports picked colors back through onColorSelected on this fragment.
        colorAdapter = new FiltroFotosColorAdapter(getContext(), this);
        recycler_color.setAdapter(colorAdapter);

        seekBar_opacity_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is passed on unchanged, also when it changes by code, since
                // the from-user flag is not checked.
                listener.onBrushOpacityChangedListener(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar_brush_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same forwarding as the opacity bar, carrying the raw progress as the brush size.
                listener.onBrushSizeChangedListener(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btn_brush_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Forwards the toggle's checked state as the brush on/off state, true when
                // checked.
                listener.onBrushStateChangedListener(b);
            }
        });

        return itemView;
    }

    @Override
    public void onColorSelected(int color) {
        listener.onBrushColorChangedListener(color);
    }
}
