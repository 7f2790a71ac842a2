/*
 * Declares a Retrofit call that reports a page view to a counter endpoint. It sends a GET to
 * images/{account}/compteur.php with the account in the path, a Referer header, and every other
 * value as a query parameter. The method is a suspend function returning Response<Unit>, so the
 * body is discarded and callers can only check the HTTP status.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CounterApi {
    @HTTP(
        method = "GET",
        path = "images/{account}/compteur.php"
    )
    /**
     * Every parameter except timestamp must be supplied; timestamp defaults to null, and Retrofit
     * leaves a null query value out of the URL. Int values are sent as their decimal text.
     */
    suspend fun sendCounter(
        @Path("account") account: String,
        @Header("Referer") referer: String,
        @Query("nom") name: String,
        @Query("tps") time: String,
        @Query("ecran") widthSize: String,
        @Query("origine") origine: String,
        @Query("origine_force") origine_force: String,
        @Query("frame") frame: String,
        @Query("ParaWysistat") counterSpecial: String,
        @Query("CompteurExtranet") counterExtranet: String,
        @Query("ParaPage") page: String,
        @Query("ParaProfiling") profil: String,
        @Query("ParaCompte") paraAccount: String,
        @Query("ParaRoi") roi: String,
        @Query("ojd_version") ojdVersion: Int,
        @Query("cookie") cookie: Int,
        @Query("deja_cookie") dejaCookie: Int,
        @Query("version") version: Int,
        @Query("id") idCookie: String,
        @Query("id_int") idCookieInt: String,
        @Query("compteur_mois") counterMonth: Int,
        @Query("compteur_jour") counterDay: Int,
        @Query("deja_id") dejaId: Int,
        @Query("vu_diff_jour") vuDiffJour: Int,
        @Query("vu_time_prec") vuTimePrec: String,
        @Query("page_js") urlWebSite: String,
        @Query("timestamp") timestamp: String? = null,
    ): Response<Unit>
}
