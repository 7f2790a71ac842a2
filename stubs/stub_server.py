#!/usr/bin/env python3
"""Stands in for the app's servers. Now: the content GraphQL API (POST /graphql).

Answers the operations the app sends (Home, ContentList, Items, Rich, Slideshow), computed from
the request's variables over the data in data/content.json (filter, sort, page).

    python3 stubs/stub_server.py [--port N]     (N=0 or none: a free port)

Listens on 127.0.0.1 and prints "PORT <n>" on its first line once it is ready.
"""
import argparse
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
IMAGE_HOST = "img.content-api.example"


def load(name):
    with open(os.path.join(DATA, name), encoding="utf-8") as f:
        return json.load(f)


class ContentApi:
    """The content GraphQL API: one method per operation name, each returning (data, errors)."""

    def __init__(self, data):
        self.homes = data["homes"]
        self.contents = data["contents"]
        self.by_id = {c["id"]: c for c in self.contents}

    def answer(self, body):
        name = body.get("operationName")
        variables = body.get("variables") or {}
        handler = getattr(self, "op_" + (name or ""), None)
        if handler is None:
            return {"data": None, "errors": [{"message": "unknown operation %s" % name}]}
        data, errors = handler(variables)
        reply = {"data": data}
        if errors:
            reply["errors"] = [{"message": m} for m in errors]
        return reply

    # --- filters shared by the lists -------------------------------------------------------

    def matches(self, c, where):
        """ContentInput: brand, articleIssueType (category id/slug), articleSubType (author),
        type (format), exclude / issueSubType (ids left out / only ids kept), filter.values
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
        if where.get("issueSubType") is not None and c["id"] not in where["issueSubType"]:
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

    @staticmethod
    def item(c):
        return {"id": c["id"], "title": c["title"], "format": c["format"]}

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
            if where.get("slug") is not None and where["slug"] not in (c["slug"], c.get("genericId")):
                continue
            return c, errors
        return None, errors + ["%s not found" % what]

    def op_Rich(self, v):
        article, errors = self.find(v["where"], "article")
        if article is None:
            return {"newsDetail": None}, errors
        rec = v.get("whereRecommmendedNews") or {}
        fmt = (rec.get("format") or {}).get("eq")
        typ = (rec.get("type") or {}).get("eq")
        recommended = [{"__typename": "Article", "id": c["id"]} for c in self.contents
                       if c["id"] != article["id"] and self.matches(c, {"brand": rec.get("brand")})
                       and (fmt is None or c["format"] == fmt) and (typ is None or c["type"] == typ)]
        size = v.get("recommendedSize")
        return {"newsDetail": {"id": article["id"],
                               "recommended": recommended if size is None else recommended[:size]}}, []

    def op_Slideshow(self, v):
        s, errors = self.find(v["where"], "slideshow")
        if s is None:
            return {"slideshow": None}, errors
        limit = v.get("limit")
        host = v.get("host") or IMAGE_HOST

        def link(path):
            if path is None:
                return None
            quality = v.get("quality")
            return "https://%s/%s%s" % (host, path, "" if quality is None else "?q=%d" % quality)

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
                              "images": {"items": cut(images)}, "videos": {"items": cut(videos)}}}, []


class Handler(BaseHTTPRequestHandler):
    content = None

    def do_POST(self):
        if self.path.split("?")[0] != "/graphql":
            self.send_error(404)
            return
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        reply = json.dumps(Handler.content.answer(body)).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=0)
    args = parser.parse_args()
    Handler.content = ContentApi(load("content.json"))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())
