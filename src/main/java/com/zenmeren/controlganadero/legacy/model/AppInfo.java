package com.zenmeren.controlganadero.legacy.model;

/**
 * Clase Modelo en la que se representa el objeto AppInfo y todas sus relaciones.
 *
 */
public class AppInfo extends BaseAppInfo
{
	/**
	 * Devuelve el número máximo de animales según el tipo de usuario
	 * @return el límite pro o el normal
	 */
	public int getNumeroMaximoAnimales(boolean isUserPro)
	{
		// Pro users get numeroMaximoAnimalesPro; everyone else gets the limit from the overload
		// without arguments.
		if(isUserPro)
		{
			return getNumeroMaximoAnimalesPro();
		}
		else
		{
			return getNumeroMaximoAnimales();
		}
	}
}
