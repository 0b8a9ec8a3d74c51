#!/usr/bin/env python3
"""Stand-in for the trade portal's app server (http://www.tradeportal.example/app/), which can't
be had here. It answers the app's JSON requests from data.json beside it, and every picture path
with pic.png. stubs/hosts points the portal's names at it.

Usage: server.py [address] [port]   (default 127.0.0.2 80)
"""
import base64
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
HOST = "http://www.tradeportal.example"
PAGE = 10
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
with open(os.path.join(HERE, "pic.png"), "rb") as f:
    PIC = f.read()
SORTS = {key: (name, parent) for key, name, parent in DATA["sorts"]}


def b64(text):
    return base64.b64encode(text.encode("utf-8")).decode("ascii")


def children(key):
    return [{"classname": name, "classname_e": k} for k, (name, parent) in SORTS.items() if parent == key]


def market(key):
    """A top-level category as a market channel: its children, each with its own children."""
    sorts = [{"big_sort_name": c["classname"], "big_folder_name": c["classname_e"],
              "small_sort_list": [{"sort_name": s["classname"], "folder_name": s["classname_e"]}
                                  for s in children(c["classname_e"])]} for c in children(key)]
    return {"makert_index": key, "makert_name": SORTS[key][0], "makert_sort_list": sorts,
            "makert_company_ad": [], "makert_product_ad": [], "makert_news": []}


def in_sort(sort, key):
    """A product counts in its own category and every category above it."""
    while sort:
        if sort == key:
            return True
        sort = SORTS[sort][1]
    return False


def page_of(items, params):
    page = max(1, int(params.get("page", "1") or 1))
    return items[(page - 1) * PAGE:page * PAGE], page, max(1, math.ceil(len(items) / PAGE))


def area(p):
    """Where a product ships from: its own area, else its company's."""
    return p.get("area", DATA["companies"].get(p.get("gsid"), {}).get("area", ""))


def product_row(p):
    company = DATA["companies"].get(p.get("gsid"), {})
    row = {k: p[k] for k in ("id", "gsid", "vip") if k in p}
    row.update(title=p["title"], pic=HOST + "/up/pic/p%s.png" % p.get("id", "0"), price=p["price"],
               area=area(p), qymc=company.get("companyname", ""),
               qq=company.get("qq", ""), p_describe=p["title"], dcontent=p["title"],
               zycp=company.get("main_products", ""))
    return row


def get_supply(params):
    products = DATA["products"]
    sortid, keywords = params.get("sortid", ""), params.get("keywords", "")
    seach_sort = []
    if sortid:
        if sortid not in SORTS:
            return {"code": "0", "msg": "unknown sortid"}
        products = [p for p in products if in_sort(p["sort"], sortid)]
        subclass = [{"classname": c["classname"], "foldername": c["classname_e"], "classid": c["classname_e"]}
                    for c in children(sortid)]
        seach_sort = [{"classname": SORTS[sortid][0], "foldername": sortid, "classid": sortid, "subclass": subclass}]
    if keywords:
        products = [p for p in products if keywords in p["title"]]
    orders = {"1": ("price", False), "2": ("price", True), "3": ("addtime", False), "4": ("addtime", True)}
    if params.get("orders") in orders:
        field, reverse = orders[params["orders"]]
        key = (lambda p: float(p["price"])) if field == "price" else (lambda p: p["addtime"])
        products = sorted(products, key=key, reverse=reverse)
    rows, _, numpage = page_of(products, params)
    return {"code": "1", "data": {"seach_sort": seach_sort, "info": {
        "total": str(len(products)), "numpage": str(numpage), "data": [product_row(p) for p in rows]}}}


def get_shop_product(pid):
    p = next((p for p in DATA["products"] if p.get("id") == pid), None)
    if p is None:
        return {"code": "0", "msg": "unknown product"}
    content = p.get("content", '<p>%s，%s发货。</p><img src="/up/pic/p%s.png"/>' % (p["title"], area(p), pid))
    pics = [{"big_pic": HOST + "/up/pic/p%s_%d.png" % (pid, n), "small_pic": HOST + "/up/pic/p%s_%d_s.png" % (pid, n)}
            for n in range(1, p.get("pics", 2) + 1)]
    others = [{"title": o["title"], "id": o["id"], "price": o["price"], "pic": HOST + "/up/pic/p%s.png" % o["id"]}
              for o in DATA["products"] if o["sort"] == p["sort"] and o.get("id") not in (None, pid)]
    return {"code": "1", "data": {"product_details": {
        "title": p["title"], "price": p["price"], "area": area(p),
        "addtime": p["addtime"], "views": "0", "content": b64(content), "product_pic": pics}, "product_tj": others}}


def article_list(section, params):
    """The menu and one page of the section's list; None for an unknown category."""
    menu = [{"foldername": k, "classname": name} for k, name in DATA[section]["menu"]]
    sortid = params.get("sortid", "")
    if sortid and sortid not in dict(DATA[section]["menu"]):
        return None
    items = [a for a in DATA[section]["lists"] if sortid and a["sort"] == sortid]
    rows, page, numpage = page_of(items, params)
    fields = ("id", "title", "lead", "addtime") + (("author", "newsfrom") if section == "info" else ())
    data = [dict({k: a[k] for k in fields}, pic=HOST + "/up/pic/a%s.png" % a["id"], hits="0") for a in rows]
    return menu, {"total": str(len(items)), "curpage": str(page), "numpage": str(numpage), "data": data}


def article(section, aid):
    a = next((a for a in DATA[section]["lists"] if a["id"] == aid), None)
    if a is None:
        return {"code": 0, "msg": "unknown id"}
    content = '<h3>%s</h3><p>%s</p><img src="/up/pic/a%s.png"/>' % (a["title"], a["lead"], aid)
    info = {"title": a["title"], "editor": a["author"], "addtime": a["addtime"], "hits": "0", "content": b64(content)}
    if section == "info":
        info["newsfrom"] = a["newsfrom"]
    return {"code": 1, "data": {"info": info}}


def answer(parts, params):
    name, arg = parts[0], (parts[1] if len(parts) > 1 else None)
    if name == "get_home_ad" and arg is None:
        return {"code": "1", "data": [{"pic": HOST + p} for p in DATA["ads"]]}
    if name == "get_home_prduct_tj" and arg is None:
        return {"code": "1", "data": [dict(r, pic=HOST + r["pic"]) for r in DATA["recommend"]]}
    if name == "get_home_product_market" and arg is None:
        return {"code": "1", "data": [market(c["classname_e"]) for c in children("")]}
    if name == "get_product_sort":
        if arg is not None and arg not in SORTS:
            return {"code": "0", "msg": "unknown category"}
        return {"code": "1", "data": {"sort": children(arg or "")}}
    if name == "get_supply" and arg is None:
        return get_supply(params)
    if name == "get_shop_company" and arg is not None:
        company = DATA["companies"].get(arg)
        return {"code": "1", "data": {"company_info": company}} if company else {"code": "0", "msg": "unknown company"}
    if name == "get_shop_product" and arg is not None:
        return get_shop_product(arg)
    if name in ("get_info", "get_facility") and arg is None:
        section = "info" if name == "get_info" else "facility"
        found = article_list(section, params)
        if found is None:
            return {"code": "0", "msg": "unknown category"}
        menu, lists = found
        return {"code": "1", "data": {"menu": menu, "info": {"lists": lists}}} if section == "info" \
            else {"code": "1", "data": {"menu": menu, "lists": lists}}
    if name in ("get_info_details", "get_facility_details") and arg is not None:
        return article("info" if name == "get_info_details" else "facility", arg)
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        path = unquote(url.path)
        if path.startswith("/up/pic/") or path.endswith((".png", ".jpg", ".gif")):
            return self.send(200, "image/png", PIC)
        parts = [p for p in path.split("/") if p]
        body = answer(parts[1:], params) if len(parts) > 1 and parts[0] == "app" and len(parts) <= 3 else None
        if body is None:
            return self.send(404, "text/plain", b"not found")
        self.send(200, "application/json; charset=utf-8", json.dumps(body, ensure_ascii=False).encode("utf-8"))

    def do_POST(self):
        # Parameters travel in the query string; the form or multipart body repeats them.
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        self.do_GET()

    def send(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    address = sys.argv[1] if len(sys.argv) > 1 else "127.0.0.2"
    port = int(sys.argv[2]) if len(sys.argv) > 2 else 80
    ThreadingHTTPServer((address, port), Handler).serve_forever()
