/*
 * Part of the stand-in for the app's API server (BuildConfig.API_URL; see StandInServer): state and rules of
 * the ticket office behind it: stations, timetable, members and sales, in memory, seeded from seed.json
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Office {

    static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter ID_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter ID_TIME = DateTimeFormatter.ofPattern("HHmm");
    static final Locale TR = new Locale("tr", "TR");

    static final String REZ = "REZ";
    static final String SOLD = "SAT";
    static final String REFUNDED = "İAD";
    static final String CANCELLED = "İPT";

    static final String CHECK_DETAILS = "Lütfen bilgilerinizi kontrol edip tekrar deneyin";

    /* A refusal whose message goes back to the app as error.message */
    static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    static class Station {
        String id;
        String name;
        String updated;
    }

    static class Stop {
        Station station;
        int minutes;
        int fare;
    }

    static class Line {
        String id;
        String type;
        String busType;
        int rows;
        List<String> features = new ArrayList<>();
        String rest;
        String note;
        double discount;
        int singleSurcharge;
        List<Stop> stops = new ArrayList<>();
        List<LocalTime> departures = new ArrayList<>();
    }

    /* One leg of one bus run: the line's run on a day at a time, from one stop to a later one */
    static class Journey {
        Line line;
        LocalDate day;
        LocalTime start;
        int from;
        int to;

        String runKey() {
            return line.id + "_" + day.format(ID_DATE) + "_" + start.format(ID_TIME);
        }

        String id() {
            return runKey() + "_" + line.stops.get(from).station.id + "_" + line.stops.get(to).station.id;
        }

        LocalDateTime at(int stop) {
            return day.atTime(start).plusMinutes(line.stops.get(stop).minutes);
        }

        LocalDateTime departure() {
            return at(from);
        }

        int original() {
            return line.stops.get(to).fare - line.stops.get(from).fare;
        }

        int internet() {
            return (int) Math.round(original() * (1 - line.discount));
        }
    }

    static class Seat {
        int no;
        int row;
        int col;
        int pricing;
        int partner;
    }

    static class Member {
        long id;
        String firstname;
        String lastname;
        String email;
        String phone;
        String identityno;
        String gender;
        String password;
        long points;
    }

    static class Pax {
        long id;
        int seat;
        String gender;
        int price;
        String name;
        String firstName;
        String lastName;
        String dateOfBirth;
        String phone;
        String email;
        String identityno;
        String nationality;
        String hesCode;
        String status;
    }

    static class Sale {
        int pnr;
        Journey journey;
        String office;
        Long memberId;
        LocalDateTime validUntil;
        String posRef;
        boolean cancelled;
        List<Pax> passengers = new ArrayList<>();

        String status() {
            boolean anySold = false;
            boolean allRefunded = true;
            for (Pax p : passengers) {
                if (REZ.equals(p.status)) return REZ;
                if (SOLD.equals(p.status)) anySold = true;
                if (!REFUNDED.equals(p.status)) allRefunded = false;
            }
            return anySold ? SOLD : allRefunded ? REFUNDED : CANCELLED;
        }

        int count(String status) {
            int n = 0;
            for (Pax p : passengers) if (status.equals(p.status)) n++;
            return n;
        }

        int total() {
            int sum = 0;
            for (Pax p : passengers) if (!CANCELLED.equals(p.status)) sum += p.price;
            return sum;
        }
    }

    final String officeName;
    final boolean reservationEnabled;
    final int reservationAllowedHours;
    final int reservationHoldHours;
    final int maxSeats;
    final double pointRate;

    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Line> lines = new LinkedHashMap<>();
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<Integer, Sale> sales = new LinkedHashMap<>();
    final Map<String, List<Sale>> salesByRun = new HashMap<>();
    final Random random = new Random();
    long nextPassengerId = 5001;
    long nextMemberId = 1001;

    Office(JsonObject seed) {
        JsonObject rules = seed.getAsJsonObject("rules");
        officeName = rules.get("office").getAsString();
        reservationEnabled = rules.get("reservation").getAsBoolean();
        reservationAllowedHours = rules.get("reservationAllowedHoursBefore").getAsInt();
        reservationHoldHours = rules.get("reservationHeldUntilHoursBefore").getAsInt();
        maxSeats = rules.get("maxSeatsPerSale").getAsInt();
        pointRate = rules.get("pointRate").getAsDouble();

        for (JsonElement e : seed.getAsJsonArray("stations")) {
            JsonObject o = e.getAsJsonObject();
            Station s = new Station();
            s.id = o.get("id").getAsString();
            s.name = o.get("name").getAsString();
            s.updated = o.get("updated").getAsString();
            stations.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("lines")) {
            JsonObject o = e.getAsJsonObject();
            Line line = readLine(o, o.get("id").getAsString(), o.getAsJsonArray("departures"));
            lines.put(line.id, line);
            if (o.has("reverse")) {
                JsonObject r = o.getAsJsonObject("reverse");
                Line back = readLine(o, r.get("id").getAsString(), r.getAsJsonArray("departures"));
                Collections.reverse(back.stops);
                int total = line.stops.get(line.stops.size() - 1).minutes;
                int totalFare = line.stops.get(line.stops.size() - 1).fare;
                for (Stop s : back.stops) {
                    s.minutes = total - s.minutes;
                    s.fare = totalFare - s.fare;
                }
                lines.put(back.id, back);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.id = o.get("id").getAsLong();
            m.firstname = o.get("firstname").getAsString();
            m.lastname = o.get("lastname").getAsString();
            m.email = o.get("email").getAsString();
            m.phone = o.get("phone").getAsString();
            m.identityno = o.get("identityno").getAsString();
            m.gender = o.get("gender").getAsString();
            m.password = o.get("password").getAsString();
            m.points = o.get("points").getAsLong();
            members.put(m.id, m);
            nextMemberId = Math.max(nextMemberId, m.id + 1);
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("sales")) {
            JsonObject o = e.getAsJsonObject();
            Line line = lines.get(o.get("line").getAsString());
            Journey j = journey(line, today.plusDays(o.get("dayOffset").getAsInt()),
                    LocalTime.parse(o.get("time").getAsString()), o.get("from").getAsString(), o.get("to").getAsString());
            Sale sale = new Sale();
            sale.pnr = o.get("pnr").getAsInt();
            sale.journey = j;
            sale.office = o.get("office").getAsString();
            sale.memberId = o.has("member") ? o.get("member").getAsLong() : null;
            String status = o.get("status").getAsString();
            if (REZ.equals(status)) {
                sale.validUntil = j.departure().minusHours(reservationHoldHours);
            } else {
                sale.posRef = posRef();
            }
            Map<Integer, Seat> plan = seatPlan(line);
            for (JsonElement pe : o.getAsJsonArray("passengers")) {
                JsonObject po = pe.getAsJsonObject();
                Pax p = new Pax();
                p.id = nextPassengerId++;
                p.seat = po.get("seat").getAsInt();
                p.gender = po.get("gender").getAsString();
                p.price = (int) fare(j, plan.get(p.seat));
                p.name = po.get("name").getAsString();
                p.phone = po.get("phone").getAsString();
                p.email = po.has("email") ? po.get("email").getAsString() : null;
                p.nationality = "TR";
                p.status = status;
                sale.passengers.add(p);
            }
            record(sale);
        }
    }

    private Line readLine(JsonObject o, String id, JsonArray departures) {
        Line line = new Line();
        line.id = id;
        line.type = o.get("type").getAsString();
        line.busType = o.get("bus").getAsString();
        line.rows = o.get("rows").getAsInt();
        for (JsonElement f : o.getAsJsonArray("features")) line.features.add(f.getAsString());
        line.rest = o.has("rest") ? o.get("rest").getAsString() : null;
        line.note = o.has("note") ? o.get("note").getAsString() : null;
        line.discount = o.get("discount").getAsDouble();
        line.singleSurcharge = o.has("singleSurcharge") ? o.get("singleSurcharge").getAsInt() : 0;
        for (JsonElement se : o.getAsJsonArray("stops")) {
            JsonObject so = se.getAsJsonObject();
            Stop s = new Stop();
            s.station = stations.get(so.get("station").getAsString());
            if (s.station == null) throw new IllegalStateException("seed: unknown station " + so.get("station"));
            s.minutes = so.get("minutes").getAsInt();
            s.fare = so.get("fare").getAsInt();
            line.stops.add(s);
        }
        for (JsonElement d : departures) line.departures.add(LocalTime.parse(d.getAsString()));
        return line;
    }

    // ---------------------------------------------------------------- stations, routes, journeys

    synchronized JsonObject stationsList() {
        JsonArray items = new JsonArray();
        for (Station s : stations.values()) items.add(station(s));
        return items(items);
    }

    synchronized JsonObject routesList(JsonObject params) {
        Station origin = stations.get(str(params, "origin"));
        if (origin == null) throw new Refusal("Kalkış noktası bulunamadı.");
        Set<String> reachable = new LinkedHashSet<>();
        for (Line line : lines.values()) {
            int i = stopIndex(line, origin.id);
            if (i < 0) continue;
            for (int k = i + 1; k < line.stops.size(); k++) reachable.add(line.stops.get(k).station.id);
        }
        JsonArray items = new JsonArray();
        for (String id : reachable) items.add(id);
        return items(items);
    }

    synchronized JsonObject journeysList(JsonObject params) {
        sweep();
        Station origin = stations.get(str(params, "origin"));
        Station destination = stations.get(str(params, "destination"));
        if (origin == null || destination == null) throw new Refusal("Kalkış ve varış noktası seçilmelidir.");
        JsonObject departure = obj(params, "departure");
        LocalDateTime from = date(str(departure, "from"));
        LocalDateTime to = date(str(departure, "to"));
        if (from == null || to == null || to.isBefore(from)) throw new Refusal("Sefer tarihi geçersiz.");
        if (from.plusDays(31).isBefore(to)) throw new Refusal("En fazla 31 günlük seferler listelenebilir.");
        LocalDateTime now = LocalDateTime.now();

        List<Journey> found = new ArrayList<>();
        for (Line line : lines.values()) {
            int i = stopIndex(line, origin.id);
            int k = stopIndex(line, destination.id);
            if (i < 0 || k <= i) continue;
            int spanDays = line.stops.get(i).minutes / 1440 + 1;
            for (LocalDate day = from.toLocalDate().minusDays(spanDays); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
                for (LocalTime start : line.departures) {
                    Journey j = new Journey();
                    j.line = line;
                    j.day = day;
                    j.start = start;
                    j.from = i;
                    j.to = k;
                    LocalDateTime dep = j.departure();
                    if (!dep.isBefore(from) && !dep.isAfter(to) && dep.isAfter(now)) found.add(j);
                }
            }
        }
        Collections.sort(found, (a, b) -> a.departure().compareTo(b.departure()));
        JsonArray items = new JsonArray();
        for (Journey j : found) items.add(journeyItem(j));
        return items(items);
    }

    private JsonObject journeyItem(Journey j) {
        JsonObject o = new JsonObject();
        o.addProperty("id", j.id());
        o.addProperty("type", j.line.type);
        o.addProperty("bosKoltukAdedi", freeSeats(j));
        JsonArray route = new JsonArray();
        for (int s = 0; s < j.line.stops.size(); s++) {
            JsonObject r = new JsonObject();
            r.addProperty("name", j.line.stops.get(s).station.name);
            r.addProperty("time", j.at(s).format(API_DATE));
            route.add(r);
        }
        o.add("route", route);
        JsonObject bus = new JsonObject();
        bus.addProperty("type", j.line.busType);
        o.add("bus", bus);
        JsonArray features = new JsonArray();
        for (String f : j.line.features) features.add(f);
        o.add("features", features);
        o.addProperty("seferSuresiDakika", j.line.stops.get(j.to).minutes - j.line.stops.get(j.from).minutes);
        if (j.line.note != null) o.addProperty("webUyarisi", j.line.note);
        if (j.line.rest != null) o.addProperty("molayerleri", j.line.rest);
        JsonObject price = new JsonObject();
        price.addProperty("internet", (double) j.internet());
        price.addProperty("original", (double) j.original());
        o.add("price", price);
        JsonObject reservation = new JsonObject();
        reservation.addProperty("allowedUntil", j.departure().minusHours(reservationAllowedHours).format(API_DATE));
        reservation.addProperty("validUntil", j.departure().minusHours(reservationHoldHours).format(API_DATE));
        o.add("reservation", reservation);
        o.addProperty("maxSinglePassengers", maxSeats);
        return o;
    }

    synchronized JsonObject journeysSeats(JsonObject params) {
        sweep();
        Journey j = parseJourney(str(params, "journeyId"));
        if (!j.departure().isAfter(LocalDateTime.now())) throw new Refusal("Bu seferin kalkış saati geçti.");
        Map<Integer, Pax> taken = taken(j);
        Map<Integer, Seat> plan = seatPlan(j.line);
        JsonArray seats = new JsonArray();
        for (int row = 1; row <= j.line.rows; row++) {
            for (int col = 1; col <= 5; col++) {
                Seat seat = null;
                for (Seat s : plan.values()) if (s.row == row && s.col == col) seat = s;
                JsonObject c = new JsonObject();
                c.addProperty("no", seat == null ? 0 : seat.no);
                c.addProperty("col", col);
                c.addProperty("row", row);
                c.addProperty("type", seat == null ? "None" : seatType(seat, taken));
                c.addProperty("pricing", seat == null ? 0 : seat.pricing);
                seats.add(c);
            }
        }
        JsonObject deck = new JsonObject();
        deck.addProperty("floor", 0);
        deck.add("seats", seats);
        JsonArray layout = new JsonArray();
        layout.add(deck);
        JsonArray pricing = new JsonArray();
        pricing.add(pricing(1, "Standart", j.internet()));
        if (hasSinglePricing(j.line)) pricing.add(pricing(2, "Tekli Koltuk", j.internet() + j.line.singleSurcharge));
        JsonObject data = new JsonObject();
        data.add("layout", layout);
        data.add("pricing", pricing);
        return data;
    }

    private JsonObject pricing(int id, String name, int adult) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("adult", (double) adult);
        return p;
    }

    /* taken-m / taken-f for an occupied seat; available-m / available-f beside a seat taken by a man / a woman; else available */
    private String seatType(Seat seat, Map<Integer, Pax> taken) {
        Pax p = taken.get(seat.no);
        if (p != null) return "male".equals(p.gender) ? "taken-m" : "taken-f";
        Pax beside = seat.partner == 0 ? null : taken.get(seat.partner);
        if (beside != null) return "male".equals(beside.gender) ? "available-m" : "available-f";
        return "available";
    }

    // ---------------------------------------------------------------- sales

    synchronized JsonObject purchase(String method, JsonObject params) {
        sweep();
        boolean reservation = "members.reservation.new".equals(method);
        boolean memberMethod = method.startsWith("members.");
        LocalDateTime now = LocalDateTime.now();

        Member member = null;
        String memberId = str(params, "memberid");
        if (!blank(memberId)) {
            member = memberById(memberId);
            if (member == null) throw new Refusal("Üye bulunamadı.");
        } else if (memberMethod) {
            throw new Refusal(reservation ? "Rezervasyon için üye girişi yapmalısınız." : "Üye bulunamadı.");
        }
        if (reservation && !reservationEnabled) throw new Refusal("Rezervasyon hizmeti şu anda kullanılamıyor.");
        if (!reservation) checkCard(obj(params, "bankCard"));

        JsonArray journeys = params.has("journeys") && params.get("journeys").isJsonArray() ? params.getAsJsonArray("journeys") : null;
        if (journeys == null || journeys.size() == 0) throw new Refusal("Sefer seçilmelidir.");

        // Every journey is checked before anything is recorded, so a refusal leaves the state unchanged.
        List<Sale> newSales = new ArrayList<>();
        List<Sale> converted = new ArrayList<>();
        int total = 0;
        Set<String> seatsInRequest = new HashSet<>();
        for (JsonElement je : journeys) {
            JsonObject jo = je.getAsJsonObject();
            Journey j = parseJourney(str(jo, "id"));
            if (!j.departure().isAfter(now)) throw new Refusal("Bu seferin satışı kapanmıştır.");
            JsonArray passengers = jo.has("passengers") && jo.get("passengers").isJsonArray() ? jo.getAsJsonArray("passengers") : new JsonArray();
            if (passengers.size() == 0) throw new Refusal("Yolcu seçilmelidir.");
            if (passengers.size() > maxSeats) throw new Refusal("Bir işlemde en fazla " + maxSeats + " koltuk alınabilir.");

            Sale held = heldReservation(j, passengers, member);
            if (held != null) {
                if (reservation) throw new Refusal("Bu koltuklar için zaten rezervasyonunuz var.");
                converted.add(held);
                total += held.total();
                continue;
            }
            if (reservation && !j.departure().minusHours(reservationAllowedHours).isAfter(now)) {
                throw new Refusal("Bu sefer için rezervasyon süresi doldu. Lütfen kredi kartı ile satın alın.");
            }

            Map<Integer, Seat> plan = seatPlan(j.line);
            Map<Integer, Pax> taken = taken(j);
            Sale sale = new Sale();
            sale.journey = j;
            sale.office = officeName;
            sale.memberId = member == null ? null : member.id;
            for (JsonElement pe : passengers) {
                JsonObject po = pe.getAsJsonObject();
                int no = intOr(str(po, "seat"), -1);
                Seat seat = plan.get(no);
                if (seat == null) throw new Refusal("Koltuk bulunamadı: " + str(po, "seat"));
                if (!seatsInRequest.add(j.runKey() + "#" + no)) throw new Refusal(no + " numaralı koltuk birden fazla seçilmiş.");
                if (taken.containsKey(no)) throw new Refusal(no + " numaralı koltuk dolu. Lütfen başka bir koltuk seçin.");
                String gender = str(po, "gender");
                if (!"male".equals(gender) && !"female".equals(gender)) throw new Refusal("Yolcunun cinsiyeti seçilmelidir.");
                Pax beside = seat.partner == 0 ? null : taken.get(seat.partner);
                if (beside != null && !beside.gender.equals(gender)) {
                    throw new Refusal(no + " numaralı koltuk yalnızca " + ("male".equals(beside.gender) ? "erkek" : "kadın") + " yolcuya satılabilir.");
                }
                int price = (int) fare(j, seat);
                if (intOr(str(po, "price"), -1) != price) throw new Refusal("Koltuk fiyatı değişti. Lütfen seferi yeniden seçin.");
                String name = str(po, "name");
                if (blank(name)) name = (nz(str(po, "first-name")) + " " + nz(str(po, "last-name"))).trim();
                if (blank(name)) throw new Refusal(no + " numaralı koltuğun yolcu adı eksik.");
                String phone = str(po, "phone");
                if (digits(phone).length() < 10) throw new Refusal("Geçerli bir iletişim telefonu girin.");

                Pax p = new Pax();
                p.seat = no;
                p.gender = gender;
                p.price = price;
                p.name = name.trim().replaceAll("\\s+", " ");
                p.firstName = str(po, "first-name");
                p.lastName = str(po, "last-name");
                p.dateOfBirth = str(po, "date-of-birth");
                p.phone = phone;
                p.email = str(po, "email");
                p.identityno = str(po, "identityno");
                p.nationality = blank(str(po, "nationality")) ? "TR" : str(po, "nationality");
                p.hesCode = str(po, "HESkodu");
                p.status = reservation ? REZ : SOLD;
                sale.passengers.add(p);
                total += price;
            }
            if (reservation) sale.validUntil = j.departure().minusHours(reservationHoldHours);
            else sale.posRef = posRef();
            newSales.add(sale);
        }
        Double claimed = dbl(str(params, "totalPrice"));
        if (claimed == null) throw new Refusal("Toplam tutar eksik.");
        if (Math.abs(claimed - total) >= 1) throw new Refusal("Toplam tutar koltuk fiyatlarıyla uyuşmuyor.");

        JsonArray answer = new JsonArray();
        for (Sale held : converted) {
            for (Pax p : held.passengers) if (REZ.equals(p.status)) p.status = SOLD;
            held.validUntil = null;
            held.posRef = posRef();
            if (held.memberId == null && member != null) held.memberId = member.id;
            JsonObject r = new JsonObject();
            r.addProperty("pnr", held.pnr);
            answer.add(r);
        }
        for (Sale sale : newSales) {
            sale.pnr = newPnr();
            for (Pax p : sale.passengers) p.id = nextPassengerId++;
            record(sale);
            JsonObject r = new JsonObject();
            r.addProperty("pnr", sale.pnr);
            answer.add(r);
        }
        if (member != null && !reservation) member.points += Math.round(total * pointRate);
        JsonObject data = new JsonObject();
        data.add("journeys", answer);
        return data;
    }

    /*
     * The reservation these passengers hold: they carry passenger ids of one held reservation on this run,
     * or (no ids, as the result screen sends them) their seats are exactly those the member's reservation holds
     */
    private Sale heldReservation(Journey j, JsonArray passengers, Member member) {
        Sale held = null;
        int withId = 0;
        if (member != null) {
            Map<Integer, Pax> taken = taken(j);
            Sale bySeats = null;
            int matched = 0;
            for (JsonElement pe : passengers) {
                JsonObject po = pe.getAsJsonObject();
                Pax p = blank(str(po, "id")) ? taken.get(intOr(str(po, "seat"), -1)) : null;
                Sale s = p == null ? null : saleOfPassenger(p.id);
                if (s == null || !REZ.equals(p.status) || s.memberId == null || s.memberId != member.id) break;
                if (bySeats != null && bySeats != s) break;
                bySeats = s;
                matched++;
            }
            if (bySeats != null && matched == passengers.size() && matched == bySeats.count(REZ)) return bySeats;
        }
        for (JsonElement pe : passengers) {
            String id = str(pe.getAsJsonObject(), "id");
            if (blank(id)) continue;
            withId++;
            Sale s = saleOfPassenger(longOr(id, -1));
            if (s == null || !s.journey.runKey().equals(j.runKey())) throw new Refusal("Rezervasyon bulunamadı.");
            if (!REZ.equals(s.status())) throw new Refusal("Bu rezervasyon artık geçerli değil.");
            if (held != null && held != s) throw new Refusal("Yolcular farklı rezervasyonlara ait.");
            held = s;
        }
        if (held == null) return null;
        if (withId != passengers.size() || withId != held.count(REZ)) {
            throw new Refusal("Rezervasyondaki tüm yolcular birlikte satın alınmalıdır.");
        }
        if (held.memberId != null && (member == null || member.id != held.memberId)) throw new Refusal("Bu rezervasyon size ait değil.");
        return held;
    }

    private void checkCard(JsonObject card) {
        if (card == null) throw new Refusal("Kart bilgileri eksik.");
        if (blank(str(card, "cardholder"))) throw new Refusal("Kart sahibinin adı eksik.");
        String number = nz(str(card, "number")).replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Refusal("Kart numarası geçersiz.");
        String expiry = nz(str(card, "expiry")).replaceAll("\\s", "");
        Matcher m = Pattern.compile("(\\d{2})/?(\\d{2}|\\d{4})").matcher(expiry);
        if (!m.matches()) throw new Refusal("Kartın son kullanma tarihi geçersiz.");
        int month = Integer.parseInt(m.group(1));
        int year = Integer.parseInt(m.group(2));
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) throw new Refusal("Kartın son kullanma tarihi geçersiz.");
        if (YearMonth.of(year, month).isBefore(YearMonth.now())) throw new Refusal("Kartın son kullanma tarihi geçmiş.");
        if (!nz(str(card, "securityCode")).trim().matches("\\d{3,4}")) throw new Refusal("Kartın güvenlik kodu geçersiz.");
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    synchronized JsonObject ticketsFind(JsonObject params) {
        sweep();
        Sale sale = sales.get(intOr(str(params, "pnr"), -1));
        if (sale == null || !owns(sale, str(params, "fullnameORphone"))) throw new Refusal(CHECK_DETAILS);
        boolean allowCancel = allowCancel(sale);
        JsonObject t = new JsonObject();
        t.addProperty("pnr", sale.pnr);
        t.addProperty("price", String.valueOf(sale.total()));
        JsonArray passengers = new JsonArray();
        for (Pax p : sale.passengers) passengers.add(passenger(sale, p, allowCancel));
        t.add("passengers", passengers);
        JsonObject journey = new JsonObject();
        journey.addProperty("id", sale.journey.id());
        journey.addProperty("from", sale.journey.line.stops.get(sale.journey.from).station.name);
        journey.addProperty("to", sale.journey.line.stops.get(sale.journey.to).station.name);
        journey.addProperty("date", sale.journey.departure().format(API_DATE));
        t.add("journey", journey);
        t.addProperty("allowcancel", allowCancel);
        t.addProperty("allowsetopen", false);
        JsonArray transactions = new JsonArray();
        transactions.add(t);
        JsonObject data = new JsonObject();
        data.add("transactions", transactions);
        return data;
    }

    private JsonObject passenger(Sale sale, Pax p, boolean allowCancel) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("seat", String.valueOf(p.seat));
        o.addProperty("gender", p.gender);
        o.addProperty("showCancelBtn", allowCancel && (SOLD.equals(p.status) || REZ.equals(p.status)));
        o.addProperty("cancelledText", REFUNDED.equals(p.status) || CANCELLED.equals(p.status));
        o.addProperty("price", p.price);
        o.addProperty("group", "adult");
        o.addProperty("phone", p.phone);
        o.addProperty("email", p.email);
        o.addProperty("first-name", p.firstName);
        o.addProperty("last-name", p.lastName);
        o.addProperty("date-of-birth", p.dateOfBirth);
        o.addProperty("name", p.name);
        o.addProperty("journey", sale.journey.id());
        o.addProperty("identityno", p.identityno);
        o.addProperty("nationality", p.nationality);
        o.addProperty("eTicket", SOLD.equals(p.status) ? sale.pnr + "-" + p.seat : null);
        o.addProperty("seatPrice", p.price);
        o.addProperty("status", p.status);
        o.addProperty("HESkodu", p.hesCode);
        return o;
    }

    /* A held reservation may be cancelled; a sale only when sold online (the app's cancel office), before departure */
    private boolean allowCancel(Sale sale) {
        String status = sale.status();
        if (REZ.equals(status)) return true;
        return SOLD.equals(status) && officeName.equals(sale.office) && sale.journey.departure().isAfter(LocalDateTime.now());
    }

    private boolean owns(Sale sale, String nameOrPhone) {
        if (blank(nameOrPhone)) return false;
        String name = normalName(nameOrPhone);
        String phone = last10(nameOrPhone);
        for (Pax p : sale.passengers) {
            if (name.equals(normalName(p.name))) return true;
            if (phone.length() == 10 && phone.equals(last10(p.phone))) return true;
        }
        return false;
    }

    synchronized JsonArray ticketsByPnr(JsonObject params) {
        sweep();
        Sale sale = sales.get(intOr(str(params, "pnr"), -1));
        if (sale == null) throw new Refusal("Bu PNR numarasıyla bilet bulunamadı.");
        String status = sale.status();
        // The app reads the PNR's state from the first row, so a passenger in that state leads.
        List<Pax> ordered = new ArrayList<>();
        for (Pax p : sale.passengers) if (status.equals(p.status)) ordered.add(p);
        for (Pax p : sale.passengers) if (!status.equals(p.status)) ordered.add(p);
        JsonArray rows = new JsonArray();
        for (Pax p : ordered) {
            JsonObject r = new JsonObject();
            r.addProperty("Durum", p.status);
            r.addProperty("PNR", sale.pnr);
            r.addProperty("Ucret", p.price);
            r.addProperty("HareketTarihSaati", sale.journey.departure().format(API_DATE));
            r.addProperty("Nereden", sale.journey.line.stops.get(sale.journey.from).station.name);
            r.addProperty("Nereye", sale.journey.line.stops.get(sale.journey.to).station.name);
            r.addProperty("Telefon", p.phone);
            r.addProperty("SatanSube", sale.office);
            r.addProperty("PassengerID", p.id);
            if (sale.memberId != null) r.addProperty("MemberID", sale.memberId);
            r.addProperty("KoltukNo", p.seat);
            r.addProperty("Yolcu", p.name);
            r.addProperty("Cinsiyet", "male".equals(p.gender) ? "Erkek" : "Kadın");
            if (sale.posRef != null) r.addProperty("SanalPOSrefno", sale.posRef);
            rows.add(r);
        }
        return rows;
    }

    synchronized JsonObject ticketsCancel(JsonObject params) {
        sweep();
        long id = longOr(str(params, "passengerId"), -1);
        Sale sale = saleOfPassenger(id);
        if (sale == null) throw new Refusal("Yolcu bulunamadı.");
        Pax pax = null;
        for (Pax p : sale.passengers) if (p.id == id) pax = p;
        if (REFUNDED.equals(pax.status)) throw new Refusal("Bu bilet zaten iade edilmiş.");
        if (REZ.equals(pax.status)) throw new Refusal("Rezervasyonlu bilet iade edilemez; rezervasyonu iptal edin.");
        if (!SOLD.equals(pax.status)) throw new Refusal("Bu bilet iptal edilmiş.");
        if (!officeName.equals(sale.office)) throw new Refusal("Bu bilet yalnızca satın alındığı şubeden iade edilebilir.");
        if (!sale.journey.departure().isAfter(LocalDateTime.now())) throw new Refusal("Kalkış saati geçmiş biletler iade edilemez.");
        Integer seatPrice = params.has("seatPrice") && !params.get("seatPrice").isJsonNull() ? intOr(str(params, "seatPrice"), -1) : null;
        if (seatPrice != null && seatPrice != pax.price) throw new Refusal("İade tutarı bilet ücretiyle uyuşmuyor.");
        pax.status = REFUNDED;
        Member m = sale.memberId == null ? null : members.get(sale.memberId);
        if (m != null) m.points = Math.max(0, m.points - Math.round(pax.price * pointRate));
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("id", pax.id);
        return data;
    }

    synchronized JsonObject reservationCancel(JsonObject params) {
        sweep();
        Member member = memberById(str(params, "memberid"));
        if (member == null) throw new Refusal("Üye bulunamadı.");
        JsonArray passengers = params.has("passengers") && params.get("passengers").isJsonArray() ? params.getAsJsonArray("passengers") : new JsonArray();
        if (passengers.size() == 0) throw new Refusal("İptal edilecek yolcu seçilmelidir.");
        List<Pax> toCancel = new ArrayList<>();
        for (JsonElement pe : passengers) {
            long id = longOr(str(pe.getAsJsonObject(), "id"), -1);
            Sale sale = saleOfPassenger(id);
            if (sale == null) throw new Refusal("Rezervasyon bulunamadı.");
            if (sale.memberId == null || sale.memberId != member.id) throw new Refusal("Bu rezervasyon size ait değil.");
            for (Pax p : sale.passengers) {
                if (p.id == id) {
                    if (!REZ.equals(p.status)) throw new Refusal("Bu rezervasyon artık geçerli değil.");
                    toCancel.add(p);
                }
            }
        }
        for (Pax p : toCancel) p.status = CANCELLED;
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        return data;
    }

    // ---------------------------------------------------------------- members

    synchronized JsonObject membersValid(JsonObject params) {
        Member m = memberByEmail(str(params, "email"));
        if (m == null || !m.password.equals(str(params, "password"))) throw new Refusal("E-posta adresi veya şifre hatalı.");
        return member(m);
    }

    synchronized JsonObject membersNew(JsonObject params) {
        String email = nz(str(params, "email")).trim();
        checkEmail(email);
        if (memberByEmail(email) != null) throw new Refusal("Bu e-posta adresiyle kayıtlı bir üyelik zaten var.");
        checkPassword(str(params, "password"));
        Member m = new Member();
        m.email = email;
        m.password = str(params, "password");
        fill(m, params, true);
        m.id = nextMemberId++;
        members.put(m.id, m);
        return member(m);
    }

    synchronized JsonObject membersUpdate(JsonObject params) {
        Member m = memberById(str(params, "id"));
        if (m == null) throw new Refusal("Üye bulunamadı.");
        String email = str(params, "email");
        if (!blank(email)) {
            email = email.trim();
            checkEmail(email);
            Member other = memberByEmail(email);
            if (other != null && other != m) throw new Refusal("Bu e-posta adresiyle kayıtlı bir üyelik zaten var.");
        }
        Member draft = new Member();
        draft.firstname = m.firstname;
        draft.lastname = m.lastname;
        draft.phone = m.phone;
        draft.identityno = m.identityno;
        draft.gender = m.gender;
        fill(draft, params, false);
        if (!blank(email)) m.email = email;
        m.firstname = draft.firstname;
        m.lastname = draft.lastname;
        m.phone = draft.phone;
        m.identityno = draft.identityno;
        m.gender = draft.gender;
        return member(m);
    }

    /* Copies the given fields into m, checking each; with all, every field is required */
    private void fill(Member m, JsonObject params, boolean all) {
        String firstname = str(params, "firstname");
        String lastname = str(params, "lastname");
        String phone = str(params, "phone");
        String identityno = str(params, "identityno");
        String gender = str(params, "gender");
        if (all || firstname != null) {
            if (blank(firstname)) throw new Refusal("Adınızı girin.");
            m.firstname = firstname.trim();
        }
        if (all || lastname != null) {
            if (blank(lastname)) throw new Refusal("Soyadınızı girin.");
            m.lastname = lastname.trim();
        }
        if (all || phone != null) {
            if (digits(phone).length() < 10) throw new Refusal("Geçerli bir telefon numarası girin.");
            m.phone = phone.trim();
        }
        // The details form leaves the number empty for a member who has none of their own (the
        // placeholder number), so an empty one on an update keeps it.
        if (all || !blank(identityno)) {
            if (!tckn(nz(identityno).trim())) throw new Refusal("T.C. kimlik numarası geçersiz.");
            m.identityno = identityno.trim();
        }
        if (all || gender != null) {
            if (!"male".equals(gender) && !"female".equals(gender)) throw new Refusal("Cinsiyet seçilmelidir.");
            m.gender = gender;
        }
    }

    synchronized JsonObject membersSetPassword(JsonObject params) {
        Member m = memberById(str(params, "id"));
        if (m == null) throw new Refusal("Üye bulunamadı.");
        if (!m.password.equals(str(params, "oldpassword"))) throw new Refusal("Mevcut şifreniz hatalı.");
        checkPassword(str(params, "newpassword"));
        m.password = str(params, "newpassword");
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("id", m.id);
        return data;
    }

    synchronized JsonObject membersByEmail(JsonObject params) {
        Member m = memberByEmail(str(params, "email"));
        if (m == null) throw new Refusal("Bu e-posta adresiyle kayıtlı üye bulunamadı.");
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("id", m.id);
        return data;
    }

    synchronized JsonObject membersSendPasswordSms(JsonObject params) {
        Member m = memberById(str(params, "id"));
        if (m == null) throw new Refusal("Üye bulunamadı.");
        // No SMS leaves this machine; the request is only noted here.
        System.out.println("[stand-in] members.sendpasswordsms: SMS for member " + m.id + " not sent (stand-in)");
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        return data;
    }

    private JsonObject member(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("isvalid", true);
        o.addProperty("success", true);
        o.addProperty("id", m.id);
        o.addProperty("firstname", m.firstname);
        o.addProperty("lastname", m.lastname);
        o.addProperty("email", m.email);
        o.addProperty("phone", m.phone);
        o.addProperty("identityno", m.identityno);
        o.addProperty("gender", m.gender);
        o.addProperty("totalpointbalance", String.valueOf(m.points));
        return o;
    }

    private void checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refusal("Geçerli bir e-posta adresi girin.");
    }

    private void checkPassword(String password) {
        if (password == null || password.length() < 6) throw new Refusal("Şifreniz en az 6 karakter olmalıdır.");
    }

    static boolean tckn(String s) {
        if (!s.matches("[1-9]\\d{10}")) return false;
        int[] d = new int[11];
        for (int i = 0; i < 11; i++) d[i] = s.charAt(i) - '0';
        int odd = d[0] + d[2] + d[4] + d[6] + d[8];
        int even = d[1] + d[3] + d[5] + d[7];
        if (((odd * 7 - even) % 10 + 10) % 10 != d[9]) return false;
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += d[i];
        return sum % 10 == d[10];
    }

    private Member memberById(String id) {
        return members.get(longOr(id, -1));
    }

    private Member memberByEmail(String email) {
        if (blank(email)) return null;
        for (Member m : members.values()) if (m.email.equalsIgnoreCase(email.trim())) return m;
        return null;
    }

    // ---------------------------------------------------------------- journeys, seats, bookkeeping

    /* Journey ids read LINE_yyyyMMdd_HHmm_ORIGIN_DESTINATION; any day of the daily timetable is valid */
    Journey parseJourney(String id) {
        String[] parts = nz(id).split("_");
        if (parts.length != 5) throw new Refusal("Sefer bulunamadı.");
        Line line = lines.get(parts[0]);
        if (line == null) throw new Refusal("Sefer bulunamadı.");
        try {
            return journey(line, LocalDate.parse(parts[1], ID_DATE), LocalTime.parse(parts[2], ID_TIME), parts[3], parts[4]);
        } catch (DateTimeParseException e) {
            throw new Refusal("Sefer bulunamadı.");
        }
    }

    private Journey journey(Line line, LocalDate day, LocalTime start, String from, String to) {
        Journey j = new Journey();
        j.line = line;
        j.day = day;
        j.start = start;
        j.from = stopIndex(line, from);
        j.to = stopIndex(line, to);
        if (!line.departures.contains(start) || j.from < 0 || j.to <= j.from) throw new Refusal("Sefer bulunamadı.");
        return j;
    }

    private int stopIndex(Line line, String stationId) {
        for (int i = 0; i < line.stops.size(); i++) if (line.stops.get(i).station.id.equals(stationId)) return i;
        return -1;
    }

    /*
     * Rows of five columns, col 3 the aisle. 2+2: cols 1-2 and 4-5 are pairs, the last row has five seats.
     * 2+1: col 1 is a single seat (priced by entry 1 when the line has a surcharge), cols 4-5 a pair.
     */
    Map<Integer, Seat> seatPlan(Line line) {
        Map<Integer, Seat> plan = new LinkedHashMap<>();
        boolean single = "2+1".equals(line.busType);
        int no = 1;
        for (int row = 1; row <= line.rows; row++) {
            int[] cols = single ? new int[]{1, 4, 5} : row == line.rows ? new int[]{1, 2, 3, 4, 5} : new int[]{1, 2, 4, 5};
            Map<Integer, Seat> byCol = new HashMap<>();
            for (int col : cols) {
                Seat s = new Seat();
                s.no = no++;
                s.row = row;
                s.col = col;
                s.pricing = single && col == 1 && hasSinglePricing(line) ? 2 : 1;
                byCol.put(col, s);
                plan.put(s.no, s);
            }
            pair(byCol, 1, 2);
            pair(byCol, 4, 5);
        }
        return plan;
    }

    private void pair(Map<Integer, Seat> byCol, int a, int b) {
        if (byCol.containsKey(a) && byCol.containsKey(b)) {
            byCol.get(a).partner = byCol.get(b).no;
            byCol.get(b).partner = byCol.get(a).no;
        }
    }

    private boolean hasSinglePricing(Line line) {
        return "2+1".equals(line.busType) && line.singleSurcharge > 0;
    }

    private double fare(Journey j, Seat seat) {
        return j.internet() + (seat.pricing == 2 ? j.line.singleSurcharge : 0);
    }

    /* Seats held on the whole bus run, by sold tickets and reservations still held */
    private Map<Integer, Pax> taken(Journey j) {
        Map<Integer, Pax> taken = new HashMap<>();
        List<Sale> run = salesByRun.get(j.runKey());
        if (run == null) return taken;
        for (Sale s : run) {
            for (Pax p : s.passengers) if (SOLD.equals(p.status) || REZ.equals(p.status)) taken.put(p.seat, p);
        }
        return taken;
    }

    private int freeSeats(Journey j) {
        return seatPlan(j.line).size() - taken(j).size();
    }

    /* Reservations past their deadline lapse and free their seats */
    private void sweep() {
        LocalDateTime now = LocalDateTime.now();
        for (Sale s : sales.values()) {
            if (s.validUntil != null && s.validUntil.isBefore(now)) {
                for (Pax p : s.passengers) if (REZ.equals(p.status)) p.status = CANCELLED;
            }
        }
    }

    private void record(Sale sale) {
        sales.put(sale.pnr, sale);
        salesByRun.computeIfAbsent(sale.journey.runKey(), k -> new ArrayList<>()).add(sale);
    }

    private Sale saleOfPassenger(long id) {
        for (Sale s : sales.values()) for (Pax p : s.passengers) if (p.id == id) return s;
        return null;
    }

    private int newPnr() {
        int pnr;
        do {
            pnr = 10000000 + random.nextInt(90000000);
        } while (sales.containsKey(pnr));
        return pnr;
    }

    private String posRef() {
        return "SP" + (100000000L + (long) (random.nextDouble() * 900000000L));
    }

    // ---------------------------------------------------------------- small helpers

    private JsonObject station(Station s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("updated", s.updated);
        return o;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonObject()) return null;
        return o.getAsJsonObject(key);
    }

    private static LocalDateTime date(String s) {
        try {
            return s == null ? null : LocalDateTime.parse(s.trim(), API_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static int intOr(String s, int or) {
        Double d = dbl(s);
        return d == null || d != Math.rint(d) ? or : d.intValue();
    }

    private static long longOr(String s, long or) {
        try {
            return s == null ? or : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return or;
        }
    }

    private static Double dbl(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String digits(String s) {
        return nz(s).replaceAll("\\D", "");
    }

    private static String last10(String phone) {
        String d = digits(phone);
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    private static String normalName(String s) {
        return nz(s).trim().replaceAll("\\s+", " ").toLowerCase(TR);
    }
}
