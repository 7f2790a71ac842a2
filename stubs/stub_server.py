#!/usr/bin/env python3
"""Stands in for the app's servers: the content GraphQL API (POST /graphql), the news REST API with
the account's bookmarks (GET/PUT/DELETE under /news-api/, see NewsApi) and the magazine catalogue
(GET /kiosk/...), the account API (POST /account), the contact form API (/contact/...) and the
tracking endpoints (the audience counter and Mediarithmics user activities, see Tracking). Each REST
API is routed by its path prefix (Handler.routes).

Answers the operations the app sends (Home, ContentList, Items, Rich, Slideshow), computed from
the request's variables over the data in data/content.json (filter, sort, page).

    python3 stubs/stub_server.py [--port N]     (N=0 or none: a free port)

Listens on 127.0.0.1 and prints "PORT <n>" on its first line once it is ready.
"""
import argparse
import json
import os
import sys
import time
from datetime import datetime, timedelta, timezone
from urllib.parse import parse_qs, urlparse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
IMAGE_HOST = "img.content-api.example"
SITE = "https://www.hbr.example"  # the site the contents' links are on




def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


class ContentApi:
    """The content GraphQL API: one method per operation name, each returning (data, errors)."""

    def __init__(self, data):
        self.homes = data["homes"]
        self.contents = data["contents"]
        self.by_id = {c["id"]: c for c in self.contents}

    def answer(self, body, image_base=None, token=None):
        self.image_base = image_base
        name = body.get("operationName")
        variables = body.get("variables") or {}
        handler = getattr(self, "op_" + (name or ""), None)
        if handler is None:
            return {"data": None, "errors": [{"message": "unknown operation %s" % name}]}
        data, errors = handler(variables, token) if name == "Rich" else handler(variables)
        reply = {"data": data}
        if errors:
            reply["errors"] = [{"message": m} for m in errors]
        return reply

    # --- filters shared by the lists -------------------------------------------------------

    def matches(self, c, where):
        """ContentInput: brand, articleIssueType (category id/slug), articleSubType (author),
        type (format), exclude / issueSubType (ids left out / only ids, or tag slugs, kept), filter.values
        (ids, notIds)."""
        if not where:
            return True
        brand = (where.get("brand") or {}).get("eq")
        if brand and c["brand"] != brand:
            return False
        category = where.get("articleIssueType")
        if category:
            if category.get("id") is not None and c["category"]["id"] != category["id"]:
                return False
            if category.get("slug") is not None and c["category"]["slug"] != category["slug"]:
                return False
        if where.get("articleSubType") is not None and c.get("author") != where["articleSubType"]:
            return False
        if where.get("type") is not None and c["format"] != where["type"]:
            return False
        if c["id"] in (where.get("exclude") or []):
            return False
        kept = where.get("issueSubType")
        if kept is not None and c["id"] not in kept and not {t.lower().replace(" ", "-") for t in c.get("tags", [])} & set(kept):
            return False
        ids = ((where.get("filter") or {}).get("values") or {})
        if ids.get("ids") is not None and c["id"] not in ids["ids"]:
            return False
        if c["id"] in (ids.get("notIds") or []):
            return False
        return True

    @staticmethod
    def page(items, where, limit):
        """issuePageToken: the page starts after that id; limit: at most that many."""
        after = (where or {}).get("issuePageToken")
        if after is not None:
            ids = [c["id"] for c in items]
            items = items[ids.index(after) + 1:] if after in ids else []
        return items if limit is None else items[:max(limit, 0)]

    def item(self, c):
        return {"id": c["id"], "title": c["title"], "format": c["format"], "slug": c["slug"], "publishedAt": c["publishedAt"],
                "body": {"readingTime": c.get("readingTime")},
                "slideshows": [self.slideshow_link(s) for s in self.contents if s.get("threadId") in c.get("slideshows", [])]}

    @staticmethod
    def slideshow_link(s):
        """A slideshow as a Media: its link ends with its thread id."""
        return {"id": s["id"], "title": s["title"], "url": "%s/slideshows/%d" % (SITE, s["threadId"])}

    # --- operations -------------------------------------------------------------------------

    def op_Home(self, v):
        brand = v["input"]["brand"]["eq"]
        home = self.homes.get(brand)
        if home is None:
            # home is non-null in the schema: the error nulls the whole data
            return None, ["no home for brand %s" % brand]
        blocks = [{"title": b["title"], "content": [self.item(self.by_id[i]) for i in b["content"]]}
                  for b in home["blocks"]]
        return {"home": {"id": home["id"], "blocks": blocks}}, []

    def op_ContentList(self, v):
        """The most read contents over the period in sort (views per period in the data)."""
        where = v.get("where")
        items = [c for c in self.contents if self.matches(c, where)]
        if v.get("sort"):
            items.sort(key=lambda c: -c["views"].get(v["sort"], 0))
        return {"items": [self.item(c) for c in self.page(items, where, v.get("limit"))]}, []

    def op_Items(self, v):
        """Sorted by where.sort.values.fields in order (asc, or desc by default), else by the most
        read over mostread, else in the data's order."""
        where = v.get("where")
        items = [c for c in self.contents if self.matches(c, where)]
        fields = (((where or {}).get("sort") or {}).get("values") or {}).get("fields") or []
        if any(fields):
            items.sort(key=lambda c: [str(c.get(f, "")) for f in fields], reverse=v.get("order") != "asc")
        elif v.get("mostread"):
            items.sort(key=lambda c: -c["views"].get(v["mostread"], 0))
        return {"items": [self.item(c) for c in self.page(items, where, v.get("limit"))]}, []

    def find(self, where, what):
        """RootWhere: brand, format, and site, id (threadId) and slug (slug or generic id) when
        given. Returns the document (or None) and the errors, an unknown site first."""
        errors = []
        if where.get("site") is not None and all(c["site"] != where["site"] for c in self.contents):
            errors.append("unknown site %s" % where["site"])
        for c in self.contents:
            if c["brand"] != where["brand"]["eq"] or c["format"] != where["format"]:
                continue
            if where.get("site") is not None and c["site"] != where["site"]:
                continue
            if where.get("id") is not None and c.get("threadId") != where["id"]:
                continue
            if where.get("slug") is not None and where["slug"] not in (c["slug"], c.get("genericId"), "/" + c["id"]):
                continue
            return c, errors
        return None, errors + ["%s not found" % what]

    @staticmethod
    def page_of(c, subscribed):
        """An article's page; a paid one keeps only its first paragraph without a subscription token."""
        html = c.get("body", "")
        if c.get("premium") and not subscribed:
            html = html.split("</p>")[0] + "</p>" if "</p>" in html else ""
        return {"id": c["id"], "title": c["title"], "slug": c["slug"], "publishedAt": c["publishedAt"],
                "premium": bool(c.get("premium")), "tags": c.get("tags", []), "category": {"slug": c["category"]["slug"]},
                "body": {"readingTime": c.get("readingTime"), "html": html}, "video": c.get("video")}

    def op_Rich(self, v, token=None):
        article, errors = self.find(v["where"], "article")
        if article is None:
            return {"newsDetail": None}, errors
        rec = v.get("whereRecommmendedNews") or {}
        fmt = (rec.get("format") or {}).get("eq")
        typ = (rec.get("type") or {}).get("eq")
        recommended = [dict(self.item(c), __typename="Article") for c in self.contents
                       if c["id"] != article["id"] and self.matches(c, {"brand": rec.get("brand")})
                       and (fmt is None or c["format"] == fmt) and (typ is None or c["type"] == typ)]
        size = v.get("recommendedSize")
        page = self.page_of(article, bool(token))
        page["recommended"] = recommended if size is None else recommended[:size]
        return {"newsDetail": page}, []

    def op_Slideshow(self, v):
        s, errors = self.find(v["where"], "slideshow")
        if s is None:
            return {"slideshow": None}, errors
        limit = v.get("limit")
        # Without a host, images are this server's placeholders (under /content-images/), else the image host's.
        base = "https://%s" % v["host"] if v.get("host") else (self.image_base or "https://" + IMAGE_HOST)

        def link(path):
            if path is None:
                return None
            quality = v.get("quality")
            return "%s/%s%s" % (base, path, "" if quality is None else "?q=%d" % quality)

        images = [{"image": None if i.get("file") is None else {
            "source": link(i["file"]), "serie": {"node": {"name": i.get("serie")}},
            "metadata": {"title": i.get("title"), "size": i.get("size"), "credit": i.get("credit"),
                         "caption": i.get("caption")}}} for i in s.get("images", [])]

        def video(x):
            if x["typename"] != "VideoNode":
                return {"__typename": x["typename"]}
            t = x.get("thumbnail") or {}
            return {"__typename": "VideoNode", "id": x["id"], "title": x.get("title"),
                    "date": {"instant": x.get("date")}, "duration": {"value": x.get("duration")},
                    "thumbnail": {"image": {"ratio": t.get("ratio"), "url": link(t.get("url")),
                                            "source": t.get("source")}}}

        videos = [{"video": video(x)} for x in s.get("videos", [])]
        cut = (lambda xs: xs) if limit is None else (lambda xs: xs[:limit])
        return {"slideshow": {"id": s["id"], "slug": s["slug"], "cover": {"image": {"url": link(s.get("cover"))}},
                              "generic": {"id": s.get("genericId")},
                              "images": {"items": cut(images)}, "videos": {"items": cut(videos)},
                              "slideshows": [self.slideshow_link(o) for o in self.contents  # the brand's other slideshows
                                             if o["format"] == "SLIDESHOW" and o["brand"] == s["brand"] and o is not s]}}, []


class NewsApi:
    """The news REST API: the home's categories, a category's news (newest first, ?limit=), one news, and the account's
    bookmarks (each {type, id}) kept per signed-in account (a call without its token is refused). News dates are computed from each
    item's ageHours at the time of the request."""

    def __init__(self, data):
        self.news = data["news"]
        self.categories = data["categories"]
        self.bookmarks = {}
        self.pending = set()

    @staticmethod
    def item(n):
        date = datetime.now(timezone.utc) - timedelta(hours=n["ageHours"])
        out = {k: v for k, v in n.items() if k not in ("ageHours", "categories")}
        out["publicationDate"] = out["modificationDate"] = date.isoformat(timespec="seconds")
        return out

    def answer(self, method, path, query, account):
        parts = path.strip("/").split("/")
        if method == "GET" and parts == ["categories"]:
            return 200, self.categories
        if method == "GET" and len(parts) == 3 and parts[0] == "categories" and parts[2] == "news":
            items = sorted((n for n in self.news if parts[1] in n["categories"]), key=lambda n: n["ageHours"])
            limit = int(query.get("limit", ["100"])[0])
            return 200, [self.item(n) for n in items[:limit]]
        if method == "GET" and len(parts) == 2 and parts[0] == "news":
            found = [self.item(n) for n in self.news if n["id"] == parts[1]]
            return (200, found[0]) if found else (404, {"error": "no news %s" % parts[1]})
        # The account's subscription: "pending" once a PUT marked it as moving to another account.
        if parts == ["account", "subscription"] and method == "GET":
            return 200, {"pending": account in self.pending}
        if parts == ["account", "subscription", "pending"] and method == "PUT":
            self.pending.add(account)
            return 200, {"pending": True}
        if parts[:2] == ["account", "bookmarks"]:
            marks = self.bookmarks.setdefault(account, [])
            if method == "GET" and len(parts) == 2:
                return 200, marks
            if len(parts) == 4:
                mark = {"type": parts[2], "id": parts[3]}
                if method == "PUT" and mark not in marks:
                    marks.append(mark)
                elif method == "DELETE" and mark in marks:
                    marks.remove(mark)
                return 200, mark
        return 404, {"error": "no route %s %s" % (method, path)}


class KioskApi:
    """The magazine catalogue (GET /kiosk/...): titles, a title's issues, an issue with its pages and
    rights, and the page files (one placeholder image, data/page.png, for every page); an issue's
    articles (/kiosk/issues/<id>/articles[?page=n]) and an article's text (.../articles/<article>)."""

    def __init__(self, data):
        self.brands = {b["id"]: b for b in data["brands"]}
        self.titles = data["titles"]
        self.issues = data["issues"]
        self.articles, self.template = data.get("articles", []), data.get("articleTemplate", "")

    def title(self, t):
        return dict(t, brand=self.brands[t["brandId"]])

    def issue(self, i, base):
        title = next(t for t in self.titles if t["id"] == i["titleId"])
        pages = [{"number": n, "url": "%s/kiosk/pages/%s/%d.png" % (base, i["id"], n)}
                 for n in range(1, i["pages"] + 1)]
        # Free issues may be read by anyone; the others need a purchase.
        return dict(i, title=self.title(title), pageList=pages, rights={"free": i["isFree"]})

    def answer(self, path, query, base):
        """(status, content type, body) for a GET under /kiosk/."""
        parts = path.strip("/").split("/")[1:]
        if parts == ["titles"]:
            return 200, "application/json", {"titles": [self.title(t) for t in self.titles]}
        if parts == ["issues"]:
            found = [i for i in self.issues if "title" not in query or i["titleId"] in query["title"]]
            found.sort(key=lambda i: i["releaseDate"], reverse=True)
            limit = int(query.get("limit", ["0"])[0])
            found = found[:limit] if limit else found
            return 200, "application/json", {"issues": [self.issue(i, base) for i in found]}
        if len(parts) == 2 and parts[0] == "issues":
            i = next((i for i in self.issues if i["id"] == parts[1]), None)
            return (404, None, None) if i is None else (200, "application/json", self.issue(i, base))
        if len(parts) >= 3 and parts[0] == "issues" and parts[2] == "articles":
            # An issue's articles (on one page with ?page=n), or one article's text in the reader's template.
            found = [a for a in self.articles if a["issueId"] == parts[1]
                     and ("page" not in query or str(a["page"]) == query["page"][0])]
            if len(parts) == 3:
                return 200, "application/json", {"articles": [
                    {k: a[k] for k in ("id", "page", "title")} for a in sorted(found, key=lambda a: a["page"])]}
            a = next((a for a in found if a["id"] == parts[3]), None) if len(parts) == 4 else None
            return (404, None, None) if a is None else (200, "application/json", {"template": self.template, "html": a["html"]})
        if len(parts) == 3 and parts[0] == "pages":
            i = next((i for i in self.issues if i["id"] == parts[1]), None)
            n = int(parts[2].split(".")[0]) if parts[2].split(".")[0].isdigit() else 0
            if i is None or not 1 <= n <= i["pages"]:
                return 404, None, None
            with open(os.path.join(DATA, "page.png"), "rb") as f:
                return 200, "image/png", f.read()
        return 404, None, None


class AccountApi:
    """The account API (POST /account, operations by name): SignIn checks the email and password
    against data/accounts.json and hands out a token; Me, Devices and RemoveDevice answer for the
    token's account (Authorization: Bearer <token>). Removed devices stay removed while it runs."""

    def __init__(self, data):
        self.accounts = data["accounts"]
        self.tokens = {}

    def answer(self, body, authorization):
        name = body.get("operationName")
        variables = body.get("variables") or {}
        account = self.tokens.get((authorization or "").replace("Bearer ", ""))
        if name == "SignIn":
            found = next((a for a in self.accounts if a["email"] == variables.get("email")
                          and a["password"] == variables.get("password")), None)
            if not variables.get("email") or found is None:
                return {"data": None, "errors": [{"message": "Wrong email or password."}]}
            token = "%s-%d.%d" % (found["user"]["id"], len(self.tokens), time.time() + 3600)
            self.tokens[token] = found
            return {"data": {"signIn": {"token": token, "user": found["user"]}}}
        if account is None:
            return {"data": None, "errors": [{"message": "Not signed in."}]}
        if name == "Me":
            return {"data": {"me": account["user"]}}
        if name == "Devices":
            return {"data": {"devices": account["devices"]}}
        if name == "RemoveDevice":
            before = len(account["devices"])
            account["devices"] = [d for d in account["devices"] if d["id"] != variables.get("id")]
            return {"data": {"removeDevice": len(account["devices"]) < before}}
        return {"data": None, "errors": [{"message": "unknown operation %s" % name}]}


class ContactApi:
    """The contact form API: GET /contact/form gives the form (its title and the subjects a message
    may be about, from data/contact.json); POST /contact/messages stores a message (subject, email
    and message are required) and GET /contact/messages lists the stored ones."""

    REQUIRED = ("subject", "email", "message")

    def __init__(self, data):
        self.form = data
        self.messages = []

    def send(self, message):
        missing = [f for f in self.REQUIRED if not (message.get(f) or "").strip()]
        if missing:
            return 400, {"success": False, "error": "missing %s" % ", ".join(missing)}
        self.messages.append(message)
        return 200, {"success": True}


class Tracking:
    """The tracking endpoints. GET /images/<account>/compteur.php counts one page hit (its page is
    the "nom" parameter), or an action's hit when ParaWysistat is "action"; POST /v1/datamarts/<id>/user_activities takes {"activities": [...]}.
    POST /tracking/reader takes the reader's events {"events": [...]}.
    All store what they receive; GET /tracking/received gives it back."""

    def __init__(self):
        self.hits, self.activities, self.reader = [], [], []

    def answer(self, method, path, query, headers, body):
        parts = path.strip("/").split("/")
        if method == "GET" and len(parts) == 3 and parts[0] == "images" and parts[2] == "compteur.php":
            self.hits.append({"account": parts[1], "page": query.get("nom", [None])[0],
                              "time": query.get("tps", [None])[0], "referer": headers.get("Referer"),
                              "action": query.get("ParaWysistat", [""])[0] == "action"})
            return 200, {"count": len(self.hits)}
        if method == "POST" and len(parts) == 4 and parts[:2] == ["v1", "datamarts"] and parts[3] == "user_activities":
            activities = json.loads(body or b"{}").get("activities") or []
            self.activities.extend(dict(a, datamart=parts[2]) for a in activities)
            return 200, {"received": len(activities)}
        if method == "POST" and path == "/tracking/reader":
            events = json.loads(body or b"{}").get("events") or []
            self.reader.extend(events)
            return 200, {"received": len(events)}
        if method == "GET" and path == "/tracking/received":
            return 200, {"hits": self.hits, "activities": self.activities, "reader": self.reader}
        return 404, None


class Handler(BaseHTTPRequestHandler):
    content = None
    news = None
    kiosk = None
    account = None
    contact = None
    tracking = Tracking()

    def send(self, status, kind, body):
        if body is None:
            self.send_error(status)
            return
        reply = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def news_api(self, method, path, query):
        account = self.headers.get("Authorization", "")
        # A signed-in token stands for its account, whose bookmarks start as data/accounts.json lists them; bookmarks
        # belong to an account, so a bookmark call without one is refused.
        owner = Handler.account.tokens.get(account.replace("Bearer ", ""))
        if owner is not None:
            account = owner["user"]["id"]
            Handler.news.bookmarks.setdefault(account, list(owner.get("bookmarks", [])))
        elif path.startswith("/news-api/account/bookmarks"):
            self.send(401, "application/json", {"error": "not signed in"})
            return
        status, body = Handler.news.answer(method, path[len("/news-api/"):], query, account)
        self.send(status, "application/json", body)

    def kiosk_api(self, method, path, query):
        if method != "GET":
            self.send_error(405)
            return
        base = "http://%s:%d" % self.server.server_address
        self.send(*Handler.kiosk.answer(path, query, base))

    def read_json(self):
        return json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")

    def account_api(self, method, path, query):
        self.send(200, "application/json", Handler.account.answer(self.read_json(), self.headers.get("Authorization")))

    def contact_api(self, method, path, query):
        if method == "POST" and path == "/contact/messages":
            status, body = Handler.contact.send(self.read_json())
            self.send(status, "application/json", body)
        elif method == "GET" and path in ("/contact/form", "/contact/messages"):
            self.send(200, "application/json", Handler.contact.form if path == "/contact/form" else Handler.contact.messages)
        else:
            self.send_error(404)

    def tracking_api(self, method, path, query):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))) if method == "POST" else None
        status, reply = Handler.tracking.answer(method, path, query, self.headers, body)
        self.send(status, "application/json", reply)

    def content_images(self, method, path, query):
        """Every content image is the placeholder data/page.png."""
        with open(os.path.join(DATA, "page.png"), "rb") as f:
            self.send(200, "image/png", f.read())

    # path prefix -> method(self, http method, path, parsed query)
    routes = {"/news-api/": news_api, "/kiosk/": kiosk_api, "/account": account_api, "/contact/": contact_api,
              "/images/": tracking_api,
              "/content-images/": content_images, "/v1/datamarts/": tracking_api, "/tracking/": tracking_api}

    def route(self, method):
        url = urlparse(self.path)
        for prefix, api in Handler.routes.items():
            if url.path.startswith(prefix):
                api(self, method, url.path, parse_qs(url.query))
                return
        self.send_error(404)

    def do_GET(self):
        self.route("GET")

    def do_PUT(self):
        self.route("PUT")

    def do_DELETE(self):
        self.route("DELETE")

    def do_POST(self):
        if self.path.split("?")[0] != "/graphql":
            self.route("POST")
            return
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        image_base = "http://%s:%d/content-images" % self.server.server_address
        self.send(200, "application/json", Handler.content.answer(body, image_base, self.headers.get("X-SUBSCRIPTION-TOKEN")))

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    args = parser.parse_args()
    Handler.content = ContentApi(load("content.json"))
    Handler.news = NewsApi(load("news.json"))
    Handler.kiosk = KioskApi(load("kiosk.json"))
    Handler.account = AccountApi(load("accounts.json"))
    Handler.contact = ContactApi(load("contact.json"))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())
