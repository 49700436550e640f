/*
 * Adds tap and long-press callbacks to RecyclerView rows. Touch events reach
 * onInterceptTouchEvent, which finds the row under the finger and feeds the event to a
 * GestureDetector. A completed single tap reports the row and its adapter position through
 * onItemClick. A long press is reported from the detector's own callback through onLongItemClick.
 */
package com.alrato.santos.clevison.alrato.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    /**
     * Because it extends AdapterView.OnItemClickListener, implementers must also provide that
     * interface's onItemClick(AdapterView, View, int, long).
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener{
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int posicion);
    }

    // Metodo construtor
    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {

        // Injetando o listener
        mListener = listener;

        // Recuperando o gesture listener
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

            // Returning true makes the detector's onTouchEvent report true on the finger-up of a
            // tap, which is what triggers onItemClick below.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

                // Identificando o item
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (childView != null && mListener != null){

                    mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
        };

            // Criando e passando o GestureDetector
            mGestureDetector = new GestureDetector(context,simpleOnGestureListener);
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

        // Identificando o item
        View chieldView = rv.findChildViewUnder(e.getX(), e.getY());

        // The detector is fed events only while a row is under the finger and a listener is set,
        // because the condition short-circuits before reaching it.
        if (chieldView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {

            mListener.onItemClick(chieldView, rv.getChildAdapterPosition(chieldView));

            // interceptando
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
