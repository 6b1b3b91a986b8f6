// Part of the stand-in for the store's API server (see StoreServer); NOT part of the app.
package storeserver;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The store API's endpoints and the state they work on. One request at a time. */
final class Api {

    static final int PER_PAGE = 10;
    private static final long TOKEN_LIFE_MS = 24L * 60 * 60 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";

    //region Seed and state types (field names are the seed.json keys)
    static final class Seed {
        List<Store> stores;
        List<Person> people;
        List<Section> sections;
        List<Named> colors, sizes;
        List<Product> products;
        List<Order> orders;
        List<Conversation> conversations;
        List<Review> reviews;
        Info info;
        Map<String, String> images;
    }

    static final class Store {
        int id;
        String name, username, password, email, phone, description, logo, address_ar, address_en, end_date;
        double latitude, longitude;
        boolean activate, is_available, deleted, is_package_member, is_waiting;
    }

    static final class Person {
        int id;
        String name, image, type;
    }

    static final class Section {
        int id;
        String name;
        boolean has_color_sizes;
        List<Integer> colors = new ArrayList<>(), sizes = new ArrayList<>();
        List<Named> subs = new ArrayList<>();
    }

    static final class Named {
        int id;
        String name;
    }

    static final class Product {
        int id, store_id, msection_id, ssection_id;
        String name, image, price, price_sale, description;
        List<Integer> colors = new ArrayList<>(), sizes = new ArrayList<>();
        boolean activate = true;
    }

    static final class Item {
        int product_id, quantity;
        String name, image, price, color, size, comment;
        Integer rate;
    }

    static final class Order {
        int id, store_id, client_id, type, status;
        Integer delegate_id, store_rate, delegate_rate;
        String created_at;
        List<Item> items;
    }

    static final class Message {
        int id, sender_id, receiver_id;
        long date;
        boolean is_read;
        String message, image;
    }

    static final class Conversation {
        int id, store_id, other_id, order_id;
        List<Message> messages = new ArrayList<>();
    }

    static final class Review {
        int store_id, client_id, rate;
        String comment;
    }

    static final class Info {
        List<String> phones, emails;
        String whatsapp, telegram_link, about, policy_store, package_price, bank_message;
    }

    private static final class Token {
        final int storeId;
        final long expires;
        String deviceId, deviceToken;

        Token(int storeId, long expires) {
            this.storeId = storeId;
            this.expires = expires;
        }
    }
    //endregion

    //region Request and answers
    static final class Req {
        final String method, path, token;
        final Map<String, String> query, form;

        Req(String method, String path, Map<String, String> query, Map<String, String> form, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.token = token;
        }

        String q(String key) {
            return query.get(key);
        }

        String f(String key) {
            return form.get(key);
        }
    }

    /** Thrown to answer with an error status. */
    static final class Answer extends RuntimeException {
        final int status;
        final Object body;

        Answer(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Answer fail(int status, String message) {
        return new Answer(status, obj("message", message));
    }

    private static Answer fieldErrors(Map<String, String> errors) {
        return new Answer(400, obj("message", errors.values().iterator().next(), "errors", errors));
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
    //endregion

    private final Images images;
    private final Info info;
    private final Map<Integer, Store> stores = new LinkedHashMap<>();
    private final Map<Integer, Person> people = new HashMap<>();
    private final Map<Integer, Section> mainSections = new LinkedHashMap<>();
    private final Map<Integer, String> colors = new LinkedHashMap<>(), sizes = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final List<Conversation> conversations;
    private final List<Review> reviews;
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextStoreId, nextProductId, nextConversationId, nextMessageId;

    Api(Images images, Seed seed) {
        this.images = images;
        this.info = seed.info;
        for (Map.Entry<String, String> image : seed.images.entrySet()) images.paint(image.getKey(), image.getValue());
        for (Store s : seed.stores) stores.put(s.id, s);
        for (Person p : seed.people) people.put(p.id, p);
        for (Section s : seed.sections) mainSections.put(s.id, s);
        for (Named c : seed.colors) colors.put(c.id, c.name);
        for (Named s : seed.sizes) sizes.put(s.id, s.name);
        for (Product p : seed.products) products.put(p.id, p);
        for (Order o : seed.orders) {
            for (Item item : o.items) {
                // an order keeps what the product was when it was ordered
                Product p = products.get(item.product_id);
                item.name = p.name;
                item.image = p.image;
                item.price = price(p);
            }
            orders.put(o.id, o);
        }
        conversations = seed.conversations;
        reviews = seed.reviews;
        nextStoreId = Collections.max(stores.keySet()) + 1;
        nextProductId = Collections.max(products.keySet()) + 1;
        nextConversationId = 1;
        nextMessageId = 1;
        for (Conversation c : conversations) {
            nextConversationId = Math.max(nextConversationId, c.id + 1);
            for (Message m : c.messages) nextMessageId = Math.max(nextMessageId, m.id + 1);
        }
    }

    synchronized void makeMember(int storeId) {
        Store s = stores.get(storeId);
        s.is_package_member = true;
        s.is_waiting = false;
        s.end_date = LocalDateTime.now().plusDays(30).format(TIME);
    }

    /** The push token that the device signed in with this session token gave last, or null. */
    synchronized String deviceToken(String token) {
        Token t = tokens.get(token);
        return t == null ? null : t.deviceToken;
    }

    synchronized Object handle(Req r) {
        switch (r.method + " " + r.path) {
            case "POST login":
                return login(r);
            case "POST register/sendsms":
                return sendSms(r);
            case "POST register":
                return register(r);
            case "POST reset-password":
                return resetPassword(r);
            case "GET token":
                return token(r);
            case "POST device-token":
                return deviceToken(r);
            case "GET logout":
                auth(r);
                tokens.remove(r.token.trim());
                return obj();
            case "GET check-package":
                return checkPackage(auth(r));
            case "POST subscribe-package":
                return subscribePackage(r);
            case "GET products":
                return products(r);
            case "POST products":
                return saveProduct(r, auth(r), null);
            case "GET sections":
                return sections(r);
            case "GET colors-sizes":
                return colorsSizes(r);
            case "GET orders":
                return orders(r);
            case "POST updatestatus":
                return updateStatus(r);
            case "POST update-availability": {
                Store s = auth(r);
                s.is_available = !s.is_available;
                return obj("data", user(s));
            }
            case "PATCH update":
                return update(r);
            case "GET information":
                return information(r);
            case "POST message":
                return contactMessage(r);
            case "GET get-rates":
                return rates(r);
            case "GET box_messages":
                return inbox(r);
            case "GET messages_between_tow":
                return chat(r);
            case "POST send_msg":
                return sendMessage(r);
            case "POST delete_conversation":
                return deleteConversation(r);
        }
        if (r.path.startsWith("products/") && (r.method.equals("PATCH") || r.method.equals("DELETE"))) {
            Store s = auth(r);
            Product p = ownProduct(s, r.path.substring("products/".length()));
            if (r.method.equals("PATCH")) return saveProduct(r, s, p);
            products.remove(p.id);
            return obj();
        }
        throw fail(404, "Not found.");
    }

    //region Accounts
    private Store auth(Req r) {
        Token t = r.token == null ? null : tokens.get(r.token.trim());
        if (t == null) throw fail(401, "Please sign in again.");
        if (t.expires < System.currentTimeMillis()) throw fail(401, "Your session has expired.");
        Store s = stores.get(t.storeId);
        if (s.deleted) throw fail(403, "This store account has been deleted.");
        return s;
    }

    private Map<String, Object> signedIn(Store s) {
        String token = issueToken(s.id);
        return obj("data", user(s), "token", token, "expires_at", expiresAt(token));
    }

    private String issueToken(int storeId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), new Token(storeId, System.currentTimeMillis() + TOKEN_LIFE_MS));
        return token.toString();
    }

    private String expiresAt(String token) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(tokens.get(token).expires), ZoneId.systemDefault()).format(TIME);
    }

    private Object login(Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        String username = r.f("username"), password = r.f("password");
        if (blank(username)) errors.put("username", "The username is required.");
        if (blank(password)) errors.put("password", "The password is required.");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        Store s = storeWhere("username", username.trim(), 0);
        if (s == null) errors.put("username", "No store account has this username.");
        else if (!s.password.equals(password)) errors.put("password", "The password is wrong.");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        if (s.deleted) throw fail(403, "This store account has been deleted.");
        return signedIn(s);
    }

    private Object sendSms(Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        String phone = r.f("phone"), email = r.f("email");
        if (email != null) {
            if (storeWhere("email", email.trim(), 0) == null) errors.put("email", "No store account has this email.");
        } else if (blank(phone)) {
            errors.put("phone", "The phone number is required.");
        } else {
            // a signed-in store asking to change its phone may keep its own number
            Token t = r.token == null ? null : tokens.get(r.token.trim());
            if (storeWhere("phone", phone.trim(), t == null ? 0 : t.storeId) != null)
                errors.put("phone", "This phone number is already used by another store.");
        }
        if (!errors.isEmpty()) throw fieldErrors(errors);
        return obj("code", String.format("%04d", random.nextInt(10000)));
    }

    private Object register(Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        Store s = new Store();
        s.id = nextStoreId;
        s.activate = false;
        s.is_available = true;
        checkAccountField(r, "username", s, errors, true);
        checkAccountField(r, "name", s, errors, true);
        checkAccountField(r, "email", s, errors, true);
        checkAccountField(r, "phone", s, errors, true);
        checkAccountField(r, "description", s, errors, false);
        checkAccountField(r, "latitude", s, errors, true);
        checkAccountField(r, "longitude", s, errors, true);
        checkAccountField(r, "address_ar", s, errors, false);
        checkAccountField(r, "address_en", s, errors, false);
        checkAccountField(r, "logo", s, errors, false);
        if (blank(r.f("password"))) errors.put("password", "The password is required.");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        s.password = r.f("password");
        nextStoreId++;
        stores.put(s.id, s);
        return signedIn(s);
    }

    /**
     * Checks one account field of the form and, when it is right, sets it on the store. A field
     * that is not sent is an error only when required.
     */
    private void checkAccountField(Req r, String key, Store s, Map<String, String> errors, boolean required) {
        String value = r.f(key);
        if (value == null) {
            if (required) errors.put(key, "The " + key.replace('_', ' ') + " is required.");
            return;
        }
        value = value.trim();
        switch (key) {
            case "name":
                if (value.isEmpty()) errors.put(key, "The store name is required.");
                else s.name = value;
                break;
            case "description":
                if (value.isEmpty()) errors.put(key, "The description is required.");
                else s.description = value;
                break;
            case "username":
                if (value.isEmpty()) errors.put(key, "The username is required.");
                else if (storeWhere("username", value, s.id) != null)
                    errors.put(key, "This username is already taken.");
                else s.username = value;
                break;
            case "email":
                if (!value.matches(EMAIL)) errors.put(key, "The email is not valid.");
                else if (storeWhere("email", value, s.id) != null)
                    errors.put(key, "This email is already used by another store.");
                else s.email = value;
                break;
            case "phone":
                if (!value.matches("\\+?[0-9]{7,15}")) errors.put(key, "The phone number is not valid.");
                else if (storeWhere("phone", value, s.id) != null)
                    errors.put(key, "This phone number is already used by another store.");
                else s.phone = value;
                break;
            case "latitude":
            case "longitude":
                try {
                    double d = Double.parseDouble(value);
                    if (key.equals("latitude")) s.latitude = d;
                    else s.longitude = d;
                } catch (NumberFormatException e) {
                    errors.put(key, "The " + key + " must be a number.");
                }
                break;
            case "address_ar":
                s.address_ar = value;
                break;
            case "address_en":
                s.address_en = value;
                break;
            case "logo":
                String name = images.save(value);
                if (name == null) errors.put(key, "The logo could not be read.");
                else s.logo = name;
                break;
        }
    }

    private Object resetPassword(Req r) {
        Map<String, String> errors = new LinkedHashMap<>();
        String email = r.f("email"), password = r.f("password");
        Store s = blank(email) ? null : storeWhere("email", email.trim(), 0);
        if (s == null) errors.put("email", "No store account has this email.");
        if (blank(password)) errors.put("password", "The password is required.");
        else if (!password.equals(r.f("password_confirmation")))
            errors.put("password_confirmation", "The password confirmation does not match.");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        s.password = password;
        return obj();
    }

    /** Swaps a known token, even an expired one, for a new one. */
    private Object token(Req r) {
        Token old = r.token == null ? null : tokens.remove(r.token.trim());
        if (old == null) throw fail(401, "Please sign in again.");
        String token = issueToken(old.storeId);
        tokens.get(token).deviceId = old.deviceId;
        tokens.get(token).deviceToken = old.deviceToken;
        return obj("token", token, "expires_at", expiresAt(token));
    }

    private Object deviceToken(Req r) {
        auth(r);
        if (blank(r.f("device_token")))
            throw fieldErrors(Collections.singletonMap("device_token", "The device token is required."));
        Token t = tokens.get(r.token.trim());
        t.deviceId = r.f("device_id");
        t.deviceToken = r.f("device_token");
        return obj();
    }

    private Object update(Req r) {
        Store s = auth(r);
        if (r.form.containsKey("old_password") || r.form.containsKey("password")) {
            String password = r.f("password");
            if (!s.password.equals(r.f("old_password")))
                throw new Answer(400, obj("errors", "The old password is wrong."));
            if (blank(password)) throw new Answer(400, obj("errors", "The new password is required."));
            if (!password.equals(r.f("password_confirmation")))
                throw new Answer(400, obj("errors", "The password confirmation does not match."));
            s.password = password;
            return obj("data", user(s));
        }
        // checked on a copy, so a request with an error changes nothing
        Store copy = new Store();
        copy.id = s.id;
        Map<String, String> errors = new LinkedHashMap<>();
        String[] keys = {"name", "description", "username", "email", "phone", "logo",
                "latitude", "longitude", "address_ar", "address_en"};
        for (String key : keys) checkAccountField(r, key, copy, errors, false);
        if (!errors.isEmpty()) throw fieldErrors(errors);
        if (r.form.containsKey("name")) s.name = copy.name;
        if (r.form.containsKey("description")) s.description = copy.description;
        if (r.form.containsKey("username")) s.username = copy.username;
        if (r.form.containsKey("email")) s.email = copy.email;
        if (r.form.containsKey("phone")) s.phone = copy.phone;
        if (r.form.containsKey("logo")) s.logo = copy.logo;
        if (r.form.containsKey("latitude")) s.latitude = copy.latitude;
        if (r.form.containsKey("longitude")) s.longitude = copy.longitude;
        if (r.form.containsKey("address_ar")) s.address_ar = copy.address_ar;
        if (r.form.containsKey("address_en")) s.address_en = copy.address_en;
        return obj("data", user(s));
    }

    private Store storeWhere(String field, String value, int exceptId) {
        for (Store s : stores.values()) {
            String v = field.equals("username") ? s.username : field.equals("email") ? s.email : s.phone;
            if (s.id != exceptId && value.equalsIgnoreCase(v)) return s;
        }
        return null;
    }

    private Map<String, Object> user(Store s) {
        return obj("id", s.id, "name", s.name, "username", s.username, "email", s.email, "phone", s.phone,
                "description", s.description, "logo", images.url(s.logo), "address_ar", s.address_ar,
                "address_en", s.address_en, "latitude", s.latitude, "longitude", s.longitude,
                "activate", s.activate, "is_available", s.is_available, "rate", storeRate(s.id));
    }

    private int storeRate(int storeId) {
        int sum = 0, count = 0;
        for (Review review : reviews) {
            if (review.store_id == storeId) {
                sum += review.rate;
                count++;
            }
        }
        return count == 0 ? 0 : Math.round((float) sum / count);
    }
    //endregion

    //region Package
    private Object checkPackage(Store s) {
        return obj("data", obj("is_package_member", s.is_package_member, "is_Waiting", s.is_waiting,
                "package_price", info.package_price, "bank_message", info.bank_message,
                "end_date", s.is_package_member ? s.end_date : null));
    }

    private Object subscribePackage(Req r) {
        Store s = auth(r);
        String type = r.f("type");
        if ("2".equals(type)) {
            if (images.save(r.f("image")) == null)
                throw fieldErrors(Collections.singletonMap("image", "Attach a photo of the bank receipt."));
        } else if (!"1".equals(type)) {
            throw fieldErrors(Collections.singletonMap("type", "Choose a payment type."));
        }
        s.is_waiting = true;
        return obj();
    }
    //endregion

    //region Products and sections
    private Object products(Req r) {
        Store s = auth(r);
        if (r.q("product_id") != null) return obj("data", product(ownProduct(s, r.q("product_id"))));
        List<Object> list = new ArrayList<>();
        List<Product> own = new ArrayList<>();
        for (Product p : products.values()) if (p.store_id == s.id) own.add(p);
        own.sort(Comparator.comparingInt((Product p) -> p.id).reversed());
        for (Product p : own) list.add(product(p));
        return page(list, r);
    }

    private Product ownProduct(Store s, String id) {
        Product p = products.get(toInt(id, -1));
        if (p == null || p.store_id != s.id) throw fail(404, "No such product.");
        return p;
    }

    /** Adds a product (p null) or edits p; a field left out of an edit keeps its value. */
    private Object saveProduct(Req r, Store s, Product p) {
        Product n = new Product();
        n.id = p == null ? nextProductId : p.id;
        n.store_id = s.id;
        n.name = pick(r, "name", p == null ? null : p.name);
        n.description = pick(r, "description", p == null ? null : p.description);
        n.price = pick(r, "price", p == null ? null : p.price);
        n.price_sale = pick(r, "price_sale", p == null ? "0" : p.price_sale);
        n.image = p == null ? null : p.image;
        n.activate = p == null || p.activate;
        Map<String, String> errors = new LinkedHashMap<>();

        if (blank(n.name)) errors.put("name", "The product name is required.");
        else {
            n.name = n.name.trim();
            for (Product other : products.values())
                if (other.store_id == s.id && other.id != n.id && other.name.equalsIgnoreCase(n.name))
                    errors.put("name", "You already have a product with this name.");
        }
        n.msection_id = toInt(pick(r, "msection_id", p == null ? null : String.valueOf(p.msection_id)), -1);
        n.ssection_id = toInt(pick(r, "ssection_id", p == null ? null : String.valueOf(p.ssection_id)), -1);
        Section main = mainSections.get(n.msection_id);
        if (main == null) errors.put("msection_id", "Choose a main section.");
        else if (subSection(main, n.ssection_id) == null) errors.put("ssection_id", "Choose a sub-section of the main section.");

        double price = toDouble(n.price);
        double sale = toDouble(n.price_sale);
        if (!(price > 0)) errors.put("price", "The price must be a number above 0.");
        if (!(sale >= 0)) errors.put("price_sale", "The sale price must be a number.");
        else if (sale == 0) n.price_sale = "0";
        else if (price > 0 && sale >= price) errors.put("price_sale", "The price after the sale must be less than the price.");
        if (blank(n.description)) errors.put("description", "The description is required.");

        if (main != null && main.has_color_sizes) {
            n.colors = idList(r, "colors", p == null ? new ArrayList<>() : p.colors, main.colors, errors, "colour");
            n.sizes = idList(r, "sizes", p == null ? new ArrayList<>() : p.sizes, main.sizes, errors, "size");
        }
        if (r.form.containsKey("image")) {
            n.image = images.save(r.f("image"));
            if (n.image == null) errors.put("image", "The image could not be read.");
        } else if (p == null) {
            errors.put("image", "The product image is required.");
        }
        if (!errors.isEmpty()) throw fieldErrors(errors);
        if (p == null) nextProductId++;
        products.put(n.id, n);
        return obj("data", product(n));
    }

    private static String pick(Req r, String key, String old) {
        return r.form.containsKey(key) ? r.f(key) : old;
    }

    /** Reads "[1,2]" into ids that must all be allowed; required when any are allowed. */
    private static List<Integer> idList(Req r, String key, List<Integer> old, List<Integer> allowed,
                                        Map<String, String> errors, String what) {
        List<Integer> ids = new ArrayList<>();
        if (!r.form.containsKey(key)) {
            for (Integer id : old) if (allowed.contains(id)) ids.add(id);
        } else {
            for (String part : r.f(key).replace("[", "").replace("]", "").split(",")) {
                if (part.trim().isEmpty()) continue;
                int id = toInt(part.trim(), -1);
                if (!allowed.contains(id)) {
                    errors.put(key, "Unknown " + what + ": " + part.trim() + ".");
                    return ids;
                }
                if (!ids.contains(id)) ids.add(id);
            }
        }
        if (ids.isEmpty() && !allowed.isEmpty()) errors.put(key, "Choose at least one " + what + ".");
        Collections.sort(ids);
        return ids;
    }

    private Map<String, Object> product(Product p) {
        Section main = mainSections.get(p.msection_id);
        Named sub = subSection(main, p.ssection_id);
        return obj("id", p.id, "name", p.name, "image", images.url(p.image), "price", p.price,
                "price_sale", p.price_sale, "description", p.description,
                "msection_id", p.msection_id, "msection", main.name,
                "ssection_id", p.ssection_id, "ssection", sub == null ? null : sub.name,
                "section_has_colors_sizes", main.has_color_sizes,
                "colors", named(p.colors, colors), "sizes", named(p.sizes, sizes), "activate", p.activate);
    }

    private static Named subSection(Section main, int id) {
        if (main != null) for (Named sub : main.subs) if (sub.id == id) return sub;
        return null;
    }

    private static List<Object> named(List<Integer> ids, Map<Integer, String> names) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) list.add(obj("id", id, "name", names.get(id)));
        return list;
    }

    private Object sections(Req r) {
        auth(r);
        List<Object> list = new ArrayList<>();
        if ("true".equals(r.q("main"))) {
            for (Section s : mainSections.values())
                list.add(obj("id", s.id, "name", s.name, "has_color_sizes", s.has_color_sizes));
        } else if ("true".equals(r.q("sub"))) {
            Section main = mainSections.get(toInt(r.q("msection_id"), -1));
            if (main != null)
                for (Named sub : main.subs)
                    list.add(obj("id", sub.id, "name", sub.name, "has_color_sizes", main.has_color_sizes));
        } else {
            throw fail(400, "Ask for main=true or sub=true.");
        }
        return obj("data", list);
    }

    private Object colorsSizes(Req r) {
        auth(r);
        Section main = mainSections.get(toInt(r.q("msection_id"), -1));
        if (main == null) throw fail(404, "No such section.");
        return obj("data", obj("colors", named(main.colors, colors), "sizes", named(main.sizes, sizes)));
    }
    //endregion

    //region Orders
    private Object orders(Req r) {
        Store s = auth(r);
        if (r.q("order_id") != null) return obj("data", order(ownOrder(s, r.q("order_id"))));
        String type = r.q("type");
        List<Integer> statuses;
        if ("pending".equals(type)) statuses = Arrays.asList(0);
        else if ("current".equals(type)) statuses = Arrays.asList(1, 2);
        else if ("latest".equals(type)) statuses = Arrays.asList(3, 6);
        else throw fail(400, "The type must be pending, current or latest.");
        List<Order> own = new ArrayList<>();
        for (Order o : orders.values()) if (o.store_id == s.id && statuses.contains(o.status)) own.add(o);
        own.sort((a, b) -> a.created_at.equals(b.created_at) ? b.id - a.id : b.created_at.compareTo(a.created_at));
        List<Object> list = new ArrayList<>();
        for (Order o : own) list.add(order(o));
        return page(list, r);
    }

    private Order ownOrder(Store s, String id) {
        Order o = orders.get(toInt(id, -1));
        if (o == null || o.store_id != s.id) throw fail(404, "No such order.");
        return o;
    }

    private Object updateStatus(Req r) {
        Store s = auth(r);
        Order o = ownOrder(s, r.f("order_id"));
        int to = toInt(r.f("status"), -1);
        boolean allowed = (o.status == 0 && (to == 1 || to == 8)) || (o.status == 1 && to == 2)
                || (o.status == 2 && o.type == 1 && to == 3 && o.delegate_id != null)
                || (o.status == 2 && o.type == 2 && to == 6);
        if (!allowed) {
            if (o.status == 2 && o.type == 1 && to == 3)
                throw fail(400, "No delegate has taken this order yet.");
            throw fail(400, "An order that is \"" + statusMessage(o.status) + "\" can't move to status " + r.f("status") + ".");
        }
        o.status = to;
        return obj("data", obj("message", statusMessage(o.status), "next_message", nextMessage(o)));
    }

    private static String statusMessage(int status) {
        switch (status) {
            case 0:
                return "New";
            case 1:
                return "Accepted";
            case 2:
                return "Ready";
            case 3:
                return "Handed to the delegate";
            case 6:
                return "Received by the client";
            case 8:
                return "Rejected";
            default:
                return "Unknown";
        }
    }

    private static String nextMessage(Order o) {
        switch (o.status) {
            case 0:
                return "Accept or reject the order";
            case 1:
                return "Mark as ready";
            case 2:
                return o.type == 1 ? "Hand to the delegate" : "Hand to the client";
            default:
                return "";
        }
    }

    private Map<String, Object> order(Order o) {
        List<Object> items = new ArrayList<>();
        double total = 0;
        int quantity = 0;
        for (Item i : o.items) {
            total += toDouble(i.price) * i.quantity;
            quantity += i.quantity;
            items.add(obj("name", i.name, "image", images.url(i.image), "price", i.price, "quantity", i.quantity,
                    "color", i.color, "size", i.size, "rate", i.rate, "comment", i.comment));
        }
        return obj("id", o.id, "created_at", o.created_at, "status", o.status, "type", o.type,
                "client", person(o.client_id), "delegate", o.delegate_id == null ? null : person(o.delegate_id),
                "orders", items, "total_price", money(total), "total_quantity", quantity,
                "message", statusMessage(o.status), "next_message", nextMessage(o),
                "store_rate", o.store_rate, "delegate_rate", o.delegate_rate);
    }

    private Map<String, Object> person(int id) {
        Person p = people.get(id);
        return obj("id", p.id, "name", p.name, "image", images.url(p.image));
    }
    //endregion

    //region Information, contact and reviews
    private Object information(Req r) {
        if ("true".equals(r.q("contact")))
            return obj("phones", info.phones, "emails", info.emails, "whatsapp", info.whatsapp,
                    "telegram_link", info.telegram_link);
        if ("true".equals(r.q("about"))) return obj("about", info.about);
        if ("true".equals(r.q("policy"))) return obj("policy_store", info.policy_store);
        throw fail(400, "Ask for contact, about or policy.");
    }

    private Object contactMessage(Req r) {
        auth(r);
        Map<String, String> errors = new LinkedHashMap<>();
        if (blank(r.f("name"))) errors.put("name", "The name is required.");
        if (blank(r.f("email")) || !r.f("email").trim().matches(EMAIL))
            errors.put("email", "The email is not valid.");
        if (blank(r.f("description"))) errors.put("description", "The message is required.");
        if (!"1".equals(r.f("type")) && !"2".equals(r.f("type"))) errors.put("type", "The type must be 1 or 2.");
        if (!errors.isEmpty()) throw fieldErrors(errors);
        contactMessages.add(new LinkedHashMap<>(r.form));
        return obj();
    }

    private Object rates(Req r) {
        auth(r);
        int storeId = toInt(r.q("store_id"), -1);
        if (!stores.containsKey(storeId)) throw fail(404, "No such store.");
        List<Object> list = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review review = reviews.get(i);
            if (review.store_id != storeId) continue;
            Person client = people.get(review.client_id);
            list.add(obj("client_name", client.name, "client_image", images.url(client.image),
                    "rate", review.rate, "comment", review.comment));
        }
        return page(list, r);
    }
    //endregion

    //region Messages
    private Object inbox(Req r) {
        Store s = auth(r);
        List<Conversation> own = new ArrayList<>();
        for (Conversation c : conversations) if (c.store_id == s.id && !c.messages.isEmpty()) own.add(c);
        own.sort((a, b) -> Long.compare(last(b).date, last(a).date));
        List<Object> list = new ArrayList<>();
        for (Conversation c : own) {
            Message m = last(c);
            Person other = people.get(c.other_id);
            Order order = orders.get(c.order_id);
            list.add(obj("id", c.id, "order_id", c.order_id, "sender_id", m.sender_id,
                    "sender_name", partyName(m.sender_id), "sender_image", partyImage(m.sender_id),
                    "receiver_id", m.receiver_id, "user_name", other.name, "user_image", images.url(other.image),
                    "user_type", other.type, "message", m.message,
                    "is_read", m.sender_id == s.id || m.is_read, "date", m.date,
                    "sender_deleted", false, "receiver_deleted", false,
                    "isClosed", order != null && (order.status == 3 || order.status == 6 || order.status == 8)));
        }
        return page(list, r);
    }

    private Object chat(Req r) {
        Store s = auth(r);
        Conversation c = conversation(s.id, toInt(r.q("target_id"), -1), toInt(r.q("order_id"), 0));
        List<Object> list = new ArrayList<>();
        if (c != null) {
            for (int i = c.messages.size() - 1; i >= 0; i--) list.add(chatMessage(c.messages.get(i)));
            for (Message m : c.messages) if (m.receiver_id == s.id) m.is_read = true;
        }
        return page(list, r);
    }

    private Object sendMessage(Req r) {
        Store s = auth(r);
        int target = toInt(r.f("receiver_id"), -1);
        if (!people.containsKey(target)) throw fail(404, "No such client or delegate.");
        int orderId = toInt(r.f("order_id"), 0);
        if (orderId != 0) ownOrder(s, r.f("order_id"));
        Message m = new Message();
        if (!blank(r.f("message"))) {
            m.message = r.f("message");
        } else if (r.form.containsKey("image")) {
            m.image = images.save(r.f("image"));
            if (m.image == null)
                throw fieldErrors(Collections.singletonMap("image", "The image could not be read."));
        } else {
            throw fieldErrors(Collections.singletonMap("message", "The message is empty."));
        }
        Conversation c = conversation(s.id, target, orderId);
        if (c == null) {
            c = new Conversation();
            c.id = nextConversationId++;
            c.store_id = s.id;
            c.other_id = target;
            c.order_id = orderId;
            conversations.add(c);
        }
        m.id = nextMessageId++;
        m.sender_id = s.id;
        m.receiver_id = target;
        m.date = System.currentTimeMillis() / 1000;
        c.messages.add(m);
        return obj("data", chatMessage(m));
    }

    private Object deleteConversation(Req r) {
        Store s = auth(r);
        Conversation c = conversation(s.id, toInt(r.f("target_id"), -1), toInt(r.f("order_id"), 0));
        if (c == null) throw fail(404, "No such conversation.");
        conversations.remove(c);
        return obj();
    }

    private Conversation conversation(int storeId, int otherId, int orderId) {
        for (Conversation c : conversations)
            if (c.store_id == storeId && c.other_id == otherId && c.order_id == orderId) return c;
        return null;
    }

    private static Message last(Conversation c) {
        return c.messages.get(c.messages.size() - 1);
    }

    private Map<String, Object> chatMessage(Message m) {
        return obj("id", m.id, "date", m.date, "is_read", m.is_read, "sender_id", m.sender_id,
                "receiver_id", m.receiver_id, "sender_name", partyName(m.sender_id),
                "sender_image", partyImage(m.sender_id), "message", m.message, "image", images.url(m.image));
    }

    private String partyName(int id) {
        return stores.containsKey(id) ? stores.get(id).name : people.get(id).name;
    }

    private String partyImage(int id) {
        return images.url(stores.containsKey(id) ? stores.get(id).logo : people.get(id).image);
    }
    //endregion

    //region Helpers
    private static Map<String, Object> page(List<Object> all, Req r) {
        int page = Math.max(1, toInt(r.q("page"), 1));
        int total = all.size();
        int lastPage = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        List<Object> slice = all.subList(Math.min((page - 1) * PER_PAGE, total), Math.min(page * PER_PAGE, total));
        return obj("data", new ArrayList<>(slice), "meta",
                obj("current_page", page, "last_page", lastPage, "per_page", PER_PAGE, "total", total));
    }

    /** The price an item is sold at: the sale price when there is one. */
    private static String price(Product p) {
        return "0".equals(p.price_sale) ? p.price : p.price_sale;
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }
    //endregion
}
