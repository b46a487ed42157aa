"""Stand-in for the exam web service that Exam9 calls, an outside web app that can't be had here.
Answers GET /<category>?action=login&kode=K from exams.csv beside this file on localhost:8099, the
port of the app's endpoints (RetrofitClient.ENDPOINTS)."""
import csv
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "exams.csv"), newline="") as f:
    EXAMS = list(csv.DictReader(f))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        kode = query.get("kode", [""])[0]
        found = [{k: e[k] for k in ("mapel", "kelas", "link", "token", "durasi") if e[k]}
                 for e in EXAMS if e["category"] == url.path.strip("/") and e["code"] == kode]
        if query.get("action") != ["login"]:
            body = {"status": False, "message": "Aksi tidak dikenal"}
        elif found:
            body = {"status": True, "data": found}
        else:
            body = {"status": False, "message": "Kode tidak ditemukan"}
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


ThreadingHTTPServer(("127.0.0.1", 8099), Handler).serve_forever()
