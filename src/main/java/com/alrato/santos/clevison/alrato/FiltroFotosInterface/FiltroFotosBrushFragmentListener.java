/*
 * Callbacks an implementer receives when brush size, opacity, color or eraser state changes.
 */
package com.alrato.santos.clevison.alrato.FiltroFotosInterface;

public interface FiltroFotosBrushFragmentListener {
    void onBrushSizeChangedListener(float size);

    void onBrushOpacityChangedListener(int opacity);

    void onBrushColorChangedListener(int color);

    void onBrushStateChangedListener(boolean isEraser);
}
