// Stand-in for the Mapbox Directions web API (a server): a small local HTTP server answering
// GET /directions/v5/{user}/{profile}/{lng,lat;lng,lat...} with one route through the requested
// coordinates in order (geometry: polyline of those points, distance: their summed great-circle
// legs in metres). The app's real mapbox-sdk-services client reaches it through the base URL
// string resource mapbox_directions_base_url.
package com.mapbox.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DirectionsServer {
    private static final String PATH_PREFIX = "/directions/v5/";
    private static final double EARTH_RADIUS_METRES = 6371008.8;
    // Assumed average driving speed (50 km/h) for the route duration.
    private static final double DRIVING_SPEED_METRES_PER_SECOND = 50000.0 / 3600.0;

    private static HttpServer server;

    private DirectionsServer() {
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return port();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH_PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Runs the server until the process ends: {@code DirectionsServer <port>}. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Directions server listening on 127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("InvalidInput", "Only GET is supported"));
                return;
            }
            String query = exchange.getRequestURI().getRawQuery();
            // Any access_token value passes, while the Directions API checks the token and answers
            // 401 when it is invalid.
            if (query == null || !query.contains("access_token=")) {
                send(exchange, 401, error("NotAuthorized", "Not Authorized - No Token"));
                return;
            }
            // {user}/{profile}/{coordinates}
            String[] parts = exchange.getRequestURI().getPath().substring(PATH_PREFIX.length()).split("/");
            // Any user and profile are accepted, while the Directions API answers an unknown
            // profile with an error.
            if (parts.length != 3) {
                send(exchange, 404, error("InvalidUrl", "Not Found"));
                return;
            }
            List<Point> points = parseCoordinates(URLDecoder.decode(parts[2], "UTF-8"));
            // No upper bound on the number of coordinates is applied, unlike the Directions API.
            if (points == null || points.size() < 2) {
                send(exchange, 422, error("InvalidInput", "At least two valid coordinates are required"));
                return;
            }
            // The client asks for geometries=polyline6; plain "polyline" is precision 5.
            int precision = ("&" + query + "&").contains("&geometries=polyline&") ? 5 : 6;
            send(exchange, 200, route(points, precision));
        } finally {
            exchange.close();
        }
    }

    private static List<Point> parseCoordinates(String coordinates) {
        List<Point> points = new ArrayList<>();
        for (String pair : coordinates.split(";")) {
            String[] lngLat = pair.split(",");
            if (lngLat.length != 2) {
                return null;
            }
            try {
                points.add(Point.fromLngLat(Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return points;
    }

    private static JsonObject route(List<Point> points, int precision) {
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += haversineMetres(points.get(i - 1), points.get(i));
        }
        double duration = distance / DRIVING_SPEED_METRES_PER_SECOND;

        JsonObject route = new JsonObject();
        route.addProperty("geometry", PolylineUtils.encode(points, precision));
        route.addProperty("distance", distance);
        route.addProperty("duration", duration);
        route.addProperty("weight", duration);
        route.addProperty("weight_name", "routability");
        // Legs stay empty, while the Directions API sends one leg between each pair of consecutive
        // waypoints.
        route.add("legs", new JsonArray());
        JsonArray routes = new JsonArray();
        routes.add(route);

        JsonArray waypoints = new JsonArray();
        for (Point point : points) {
            JsonObject waypoint = new JsonObject();
            JsonArray location = new JsonArray();
            location.add(point.longitude());
            location.add(point.latitude());
            // Waypoints echo the request points unnamed, while the Directions API snaps each to a
            // road and gives its name.
            waypoint.addProperty("name", "");
            waypoint.add("location", location);
            waypoints.add(waypoint);
        }

        JsonObject body = new JsonObject();
        body.addProperty("code", "Ok");
        body.add("routes", routes);
        body.add("waypoints", waypoints);
        body.addProperty("uuid", UUID.randomUUID().toString());
        return body;
    }

    private static double haversineMetres(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude());
        double lat2 = Math.toRadians(b.latitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude() - a.longitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
