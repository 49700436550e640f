/*
 * Callback that hands one int montagem value to its implementer.
 */
package com.alrato.santos.clevison.alrato.FiltroFotosInterface;

public interface FiltroFotosAddMontagemListener {
    void onAddMontagem(int montagem);
}
