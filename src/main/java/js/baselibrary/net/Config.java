package js.baselibrary.net;

public class Config {
    /**
     * Selects which base URL getBaseUrl returns when the system property foxshop.baseUrl is unset
     * or empty. Any value other than DEV, UAT or PRO falls back to the PRO URL.
     */
    public static final String ENVIOMENT = "DEV";
    public static final String DEV = "DEV";
    public static final String UAT = "UAT";
    public static final String PRO = "PRO";
    /**
     * All three environments point at the same host, so changing ENVIOMENT alone does not change
     * the server.
     */
    public static final String BASE_URL_DEV = "https://service.example/";
    public static final String BASE_URL_UAT = "https://service.example/";
    public static final String BASE_URL_PRO = "https://service.example/";

    public static String getBaseUrl() {
        String url = System.getProperty("foxshop.baseUrl", "");
        if (!url.isEmpty()) {
            return url;
        }
        if (DEV.equals(ENVIOMENT)) {
            return BASE_URL_DEV;
        }
        if (UAT.equals(ENVIOMENT)) {
            return BASE_URL_UAT;
        }
        if (PRO.equals(ENVIOMENT)) {
            return BASE_URL_PRO;
        }
        return BASE_URL_PRO;
    }
}
