package com.alrato.santos.clevison.alrato.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permissao {

    /**
     * Returns true on every path, including below API 23 and after a request is made. The outcome
     * arrives in onRequestPermissionsResult with requestCode.
     */
    public static boolean validarPermissoes (String[] permissoes, Activity activity, int requestCode){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            List<String> permissoesNegadas = new ArrayList<>();

            // Percorrendo as permissões passando uma por uma
            for (String permissao : permissoes){

                // Verificando se a permissão foi concedida ou não
                Boolean temPermissao = ContextCompat.checkSelfPermission(activity, permissao ) == PackageManager.PERMISSION_GRANTED;

                // Only denied permissions are collected, so already granted ones are never asked
                // again.
                if ( !temPermissao ) permissoesNegadas.add(permissao);
            }

            // Verificando se a lista está vazia, caso ela esteja significa que todas as permissões já foram concedidas
            if ( permissoesNegadas.isEmpty() ) {
                return true; // Sem necessidade de sair solicitando as permissões

            } else {

                // Convertendo lista para array
                String[] novasPermissoes = new String[permissoesNegadas.size()];
                // The array is sized to the list, so toArray fills it in place.
                permissoesNegadas.toArray(novasPermissoes);

                // Caso contrário terá que solicitar as permissões
                ActivityCompat.requestPermissions(activity, novasPermissoes, requestCode);

            }
        }

        // Retorna verdadeiro mesmo quando as permissões foram solicitadas
        return true;
    }


    /**
     * Unlike validarPermissoes, this returns false when a request was issued and true only when
     * everything is already granted. An empty array gives true with no request.
     */
    public static boolean permissao(Activity activity, int REQUEST_CODE, String[] permissions) {

        List<String> necessitamoPermissao = new ArrayList<>();
        for (String permissao: permissions) {
            Boolean temPermissao = ContextCompat.checkSelfPermission(activity, permissao) == PackageManager.PERMISSION_GRANTED;
            if (!temPermissao) {
                necessitamoPermissao.add(permissao);
            }
        }

        if (necessitamoPermissao.isEmpty()) {
            return true;
        }else {
            String[] stringPermissao = new String[necessitamoPermissao.size()];
            necessitamoPermissao.toArray(stringPermissao);
            ActivityCompat.requestPermissions(activity, stringPermissao,REQUEST_CODE);
            return false;
        }
    }
}// Fim da classe
