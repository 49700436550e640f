package com.alrato.santos.clevison.alrato.empresacliente;

import com.alrato.santos.clevison.alrato.empresadono.Emp;

/**
 * Shared steps of the store/customer tests: those of the company-owner tests (empty stand-ins, a signed-in
 * user called Dono, the tree, taps on lists laid out 1600 px high, a picture picked from the gallery).
 */
class EC extends Emp {

    private EC() {
    }
}
