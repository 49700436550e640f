/*
 * Turns two map coordinates into a straight-line distance in kilometres, and formats such a
 * distance as text, switching from kilometres to whole metres below 1 km.
 */
package com.alrato.santos.clevison.alrato.helper;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;

public class LocalContaCalculo {

    public static float calcularDistanciaUsuMot(LatLng inicial, LatLng fim){
        Location locInicial = new Location("Local inicial");
        locInicial.setLatitude(inicial.latitude);
        locInicial.setLongitude(inicial.longitude);

        Location locFinal = new Location("Local final");
        locFinal.setLatitude(fim.latitude);
        locFinal.setLongitude(fim.longitude);

        // distanceTo gives metres, so dividing by 1000 returns kilometres; 1500 m becomes 1.5.
        return locInicial.distanceTo(locFinal) / 1000;
    }

    public static String formatacaoDistancia(float distancia){
        String distanciaFormatada;
        // 0.4567 km becomes "457 metros"; 12.68 km becomes "12.7 km", with the device locale's
        // decimal separator.
        if(distancia < 1){
            distancia = distancia * 1000; // metros;
            distanciaFormatada = Math.round(distancia) + " metros" ;
        }else{
            // Melhorando formato da distancia
            DecimalFormat decimal = new DecimalFormat("0.0");
            distanciaFormatada = decimal.format(distancia) + " km";
        }
        return distanciaFormatada;
    }
}
