/*
 * Stand-in for the OpenWeatherMap service, which cannot be reached here. It serves the one call
 * the app makes, current weather by coordinates (GET .../weather?lat=..&lon=..&appid=..), on
 * 127.0.0.1, answering in OpenWeatherMap's JSON from the observations in observations.csv:
 * 401 for a key the file does not list, 404 when no place lies within RADIUS_KM.
 * Start on its own: java -cp target/classes weatherstub.WeatherServer [port] [observations.csv]
 */
package weatherstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class WeatherServer {

    static final double RADIUS_KM = 100;

    private final Set<String> keys = new HashSet<>();
    private final List<String[]> places = new ArrayList<>();
    private HttpServer server;

    public WeatherServer(String observationsFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(observationsFile), StandardCharsets.UTF_8)) {
            String[] cells = line.split(",");
            if (cells[0].equals("key")) keys.add(cells[1]);
            else if (cells[0].equals("place")) places.add(cells);
        }
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one); returns the base URL the app's setting takes. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        // Parameters other than appid, lat and lon, such as units or lang, are ignored, so
        // temperatures and descriptions come back as stored, where the live service converts and
        // translates them.
        if (!keys.contains(query.get("appid"))) {
            reply(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        String[] place;
        try {
            // Only a missing or unparsable coordinate gives 400 here; an out-of-range latitude
            // such as 200 still parses and ends in 404, where the live service answers 400.
            place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        if (place == null) {
            reply(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        long sunrise = today(place[13], place[15]);
        // The body leaves out fields the live service sends, such as dt, base, clouds, visibility
        // and the city id.
        reply(exchange, 200, String.format(Locale.ROOT,
                "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\"}],"
                        + "\"main\":{\"temp\":%s,\"pressure\":%s,\"humidity\":%s},\"wind\":{\"speed\":%s,\"deg\":%s},"
                        + "\"sys\":{\"country\":\"%s\",\"sunrise\":%s,\"sunset\":%s},\"timezone\":%s,\"name\":\"%s\",\"cod\":200}",
                place[2], place[1], place[5], place[6], place[7], place[8], place[9], place[10], place[11], place[12],
                place[4], sunrise, sunrise + Long.parseLong(place[14]) - Long.parseLong(place[13]), place[15], place[3]));
    }

    /**
     * The observation's local time of day on the place's current local date, as the live service
     * reports it; the sunset keeps the observation's day length.
     */
    static long today(String epochSeconds, String offsetSeconds) {
        long offset = Long.parseLong(offsetSeconds);
        long localNow = System.currentTimeMillis() / 1000 + offset;
        return localNow - Math.floorMod(localNow, 86400) + Math.floorMod(Long.parseLong(epochSeconds) + offset, 86400) - offset;
    }

    private String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestKm = RADIUS_KM;
        for (String[] place : places) {
            double km = distanceKm(lat, lon, Double.parseDouble(place[1]), Double.parseDouble(place[2]));
            if (km <= bestKm) {
                best = place;
                bestKm = km;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        String file = args.length > 1 ? args[1] : "stubs/weatherstub/observations.csv";
        System.out.println("Weather stand-in at " + new WeatherServer(file).start(port));
    }
}
