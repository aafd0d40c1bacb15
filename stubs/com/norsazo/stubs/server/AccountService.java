// Part of the stand-in for the app's servers (see StandInServer): a plain account service with
// users held in memory: sign-in, registration, password reset, profile update, delete account.
// Tokens are random; a user's calls carry "Authorization: Bearer <token>".
package com.norsazo.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AccountService {
    static final class User {
        String userId;
        String email;
        byte[] salt;
        byte[] passwordHash;
        JsonObject profile = new JsonObject();
        int passwordResets;
    }

    private final Map<String, User> byEmail = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    synchronized StandInServer.Response handle(StandInServer.Request request) {
        String[] segments = request.segments;
        if (request.is("POST", 2) && segments[1].equals("signin")) return signIn(request.json());
        if (request.is("POST", 2) && segments[1].equals("register")) return register(request.json());
        if (request.is("POST", 3) && segments[1].equals("password") && segments[2].equals("reset")) return resetPassword(request.json());
        if (request.is("PUT", 2) && segments[1].equals("profile")) return updateProfile(user(request), request.json());
        if (request.is("GET", 2) && segments[1].equals("profile")) return StandInServer.Response.ok(profile(user(request)));
        if (request.is("DELETE", 1)) return delete(user(request));
        throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    private StandInServer.Response signIn(JsonObject body) {
        String email = StandInServer.required(body, "email").toLowerCase();
        String password = StandInServer.required(body, "password");
        User user = byEmail.get(email);
        if (user == null) throw new StandInServer.HttpError(404, "Unknown email");
        if (!MessageDigest.isEqual(user.passwordHash, hash(user.salt, password))) {
            throw new StandInServer.HttpError(401, "Wrong password");
        }
        return StandInServer.Response.ok(session(user));
    }

    private StandInServer.Response register(JsonObject body) {
        String firstName = StandInServer.required(body, "firstName");
        String lastName = StandInServer.required(body, "lastName");
        String email = StandInServer.required(body, "email").toLowerCase();
        String password = StandInServer.required(body, "password");
        if (!validEmail(email)) throw new StandInServer.HttpError(422, "Invalid email");
        if (password.length() < 8) throw new StandInServer.HttpError(422, "Password too short");
        if (byEmail.containsKey(email)) throw new StandInServer.HttpError(409, "Email already registered");
        User user = new User();
        user.userId = UUID.randomUUID().toString();
        user.email = email;
        setPassword(user, password);
        user.profile.addProperty("firstName", firstName);
        user.profile.addProperty("lastName", lastName);
        user.profile.addProperty("email", email);
        byEmail.put(email, user);
        return StandInServer.Response.created(session(user));
    }

    private StandInServer.Response resetPassword(JsonObject body) {
        User user = byEmail.get(StandInServer.required(body, "email").toLowerCase());
        if (user == null) throw new StandInServer.HttpError(404, "Unknown email");
        user.passwordResets++;
        JsonObject json = new JsonObject();
        json.addProperty("status", "sent");
        return StandInServer.Response.ok(json);
    }

    private StandInServer.Response updateProfile(User user, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (field.getKey().equals("password")) continue;
            if (field.getKey().equals("email")) {
                String email = field.getValue().getAsString().trim().toLowerCase();
                if (!validEmail(email)) throw new StandInServer.HttpError(422, "Invalid email");
                User other = byEmail.get(email);
                if (other != null && other != user) throw new StandInServer.HttpError(409, "Email already registered");
                byEmail.remove(user.email);
                user.email = email;
                byEmail.put(email, user);
            }
            user.profile.add(field.getKey(), field.getValue());
        }
        return StandInServer.Response.ok(profile(user));
    }

    private StandInServer.Response delete(User user) {
        byEmail.remove(user.email);
        byToken.values().removeIf(u -> u == user);
        JsonObject json = new JsonObject();
        json.addProperty("status", "deleted");
        return StandInServer.Response.ok(json);
    }

    /** The user of the request's bearer token; 401 without a valid one. */
    synchronized User user(StandInServer.Request request) {
        User user = request.bearer == null ? null : byToken.get(request.bearer);
        if (user == null) throw new StandInServer.HttpError(401, "Sign-in required");
        return user;
    }

    /** The user of the token, who must be userId; 401/403 otherwise. */
    User user(StandInServer.Request request, String userId) {
        User user = user(request);
        if (!user.userId.equals(userId)) throw new StandInServer.HttpError(403, "Not this user's data");
        return user;
    }

    synchronized User byEmail(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase());
    }

    private JsonObject session(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        byToken.put(token, user);
        JsonObject json = profile(user);
        json.addProperty("token", token);
        return json;
    }

    private static JsonObject profile(User user) {
        JsonObject json = user.profile.deepCopy();
        json.addProperty("userId", user.userId);
        json.addProperty("email", user.email);
        return json;
    }

    private void setPassword(User user, String password) {
        user.salt = new byte[16];
        random.nextBytes(user.salt);
        user.passwordHash = hash(user.salt, password);
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
