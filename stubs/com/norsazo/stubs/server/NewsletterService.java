// Part of the stand-in for the app's servers (see StandInServer): the newsletter server:
// subscriptions (email, consent and terms required) and the questionnaire ("golden questions")
// and its answers, held in memory.
package com.norsazo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves three endpoints. Subscribe keys subscriptions by lowercased email and returns the stored
 * one unchanged on a repeat; it takes the account's userId when the email belongs to an account
 * and a random one otherwise. The questions endpoint lists the fixed questionnaire with nothing
 * selected. The answers endpoint checks each answer against its question, then replaces the whole
 * set stored under the given userId or email.
 */
final class NewsletterService {
    /** A question and the answers it allows. */
    static final class Question {
        final String id;
        final String text;
        final List<String> answers;

        Question(String id, String text, String... answers) {
            this.id = id;
            this.text = text;
            this.answers = List.of(answers);
        }
    }

    final Map<String, Question> questions = new LinkedHashMap<>();
    /** Subscriber id by email, and the subscription of each. */
    final Map<String, JsonObject> subscribers = new LinkedHashMap<>();
    /** Answers (question id to answer) by subscriber id or email. */
    final Map<String, Map<String, String>> answers = new LinkedHashMap<>();
    private final AccountService accounts;

    NewsletterService(AccountService accounts) {
        this.accounts = accounts;
        add(new Question("q1", "Welches Projekt planen Sie als Nächstes?", "Innenräume streichen", "Fassade streichen", "Holz und Metall lackieren", "Noch nichts geplant"));
        add(new Question("q2", "Wann möchten Sie loslegen?", "In den nächsten 4 Wochen", "In 1 bis 3 Monaten", "Später"));
        add(new Question("q3", "Welcher Farbstil gefällt Ihnen?", "Natürliche Töne", "Kräftige Farben", "Helle Pastelltöne", "Klassisches Weiß"));
    }

    private void add(Question question) {
        questions.put(question.id, question);
    }

    synchronized StandInServer.Response handle(StandInServer.Request request) {
        String[] segments = request.segments;
        if (request.is("POST", 2) && segments[1].equals("subscriptions")) return subscribe(request.json());
        if (request.is("GET", 2) && segments[1].equals("questions")) return StandInServer.Response.ok(questions());
        if (request.is("POST", 2) && segments[1].equals("answers")) return answer(request.json());
        throw new StandInServer.HttpError(404, "No such endpoint: " + request.method + " " + request.path);
    }

    private StandInServer.Response subscribe(JsonObject body) {
        String email = StandInServer.required(body, "email").toLowerCase();
        if (!AccountService.validEmail(email)) throw new StandInServer.HttpError(422, "Invalid email");
        if (!StandInServer.flag(body, "consent")) throw new StandInServer.HttpError(422, "consent is required");
        if (!StandInServer.flag(body, "terms")) throw new StandInServer.HttpError(422, "terms must be accepted");
        JsonObject subscription = subscribers.get(email);
        if (subscription == null) {
            AccountService.User user = accounts.byEmail(email);
            subscription = new JsonObject();
            subscription.addProperty("status", "subscribed");
            subscription.addProperty("userId", user != null ? user.userId : UUID.randomUUID().toString());
            subscription.addProperty("email", email);
            subscription.addProperty("name", StandInServer.string(body, "name"));
            subscription.addProperty("source", StandInServer.string(body, "source"));
            subscribers.put(email, subscription);
        }
        return StandInServer.Response.ok(subscription);
    }

    private JsonObject questions() {
        JsonArray list = new JsonArray();
        for (Question question : questions.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", question.id);
            json.addProperty("question", question.text);
            JsonArray options = new JsonArray();
            question.answers.forEach(options::add);
            json.add("answers", options);
            json.add("selected", null);
            list.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("formData", list);
        return json;
    }

    /** Each answer must be one its question allows; the answers of a subscriber are replaced. */
    private StandInServer.Response answer(JsonObject body) {
        String subscriber = StandInServer.string(body, "userId");
        if (subscriber == null) subscriber = StandInServer.string(body, "email");
        if (subscriber == null || subscriber.trim().isEmpty()) throw new StandInServer.HttpError(422, "userId or email is required");
        JsonElement list = body.get("answers");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new StandInServer.HttpError(422, "answers are required");
        }
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement element : list.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            Question question = questions.get(StandInServer.required(item, "id"));
            String answer = StandInServer.required(item, "answer");
            if (question == null) throw new StandInServer.HttpError(422, "No such question " + StandInServer.string(item, "id"));
            if (!question.answers.contains(answer)) throw new StandInServer.HttpError(422, "Not an answer of " + question.id + ": " + answer);
            given.put(question.id, answer);
        }
        answers.put(subscriber.trim(), given);
        JsonObject json = new JsonObject();
        json.addProperty("status", "saved");
        json.addProperty("answered", given.size());
        return StandInServer.Response.ok(json);
    }
}
