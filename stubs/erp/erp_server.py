#!/usr/bin/env python3
"""ERP stand-in: a small working replacement for the ERP server the app is a client of.

The real server cannot be had here, so tests and the start command run this one instead.
It serves XML-RPC on /xmlrpc/2/common (version, authenticate, login) and /xmlrpc/2/object
(execute_kw), and JSON-RPC on /jsonrpc (used by the Time Off screen), on 127.0.0.1 only.
Records are loaded from seed.json beside this file (or the path given as second argument)
and live in memory: each process starts from the seed again.

Usage: python3 erp_server.py <port> [seed.json]      (port 0 picks a free port)
"""
import base64
import datetime
import decimal
import json
import operator
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from xmlrpc.client import Binary, DateTime, Fault
from xmlrpc.server import SimpleXMLRPCDispatcher

DT = "%Y-%m-%d %H:%M:%S"
NEG = {"!=": "=", "<>": "=", "not in": "in", "not like": "like", "not ilike": "ilike"}
CMP = {"<": operator.lt, ">": operator.gt, "<=": operator.le, ">=": operator.ge}

def clean(v):
    """Plain wire values both ways: nil becomes False (never sent back), extension types plain."""
    if v is None:
        return False
    if isinstance(v, (list, tuple)):
        return [clean(x) for x in v]
    if isinstance(v, dict):
        return {str(k): clean(x) for k, x in v.items()}
    if isinstance(v, decimal.Decimal):
        return float(v)
    if isinstance(v, DateTime):
        return datetime.datetime.strptime(v.value.replace("-", "")[:17], "%Y%m%dT%H:%M:%S").strftime(DT)
    if isinstance(v, Binary):
        return base64.b64encode(v.data).decode()
    return v

def ids(v):
    return [v] if isinstance(v, int) and not isinstance(v, bool) else list(v or [])

def now():
    return datetime.datetime.now().strftime(DT)

class Store:
    """Records per model (dict id -> record). many2one fields hold an id, x2many fields id lists."""

    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            seed = json.load(f)
        self.db, self.rel = seed["db"], seed["relations"]
        self.data = {m: {r["id"]: dict(r) for r in recs} for m, recs in seed["records"].items()}
        self.lock = threading.RLock()
        self.uid = False

    # ---- access ---------------------------------------------------------------------------
    def table(self, model):
        if model not in self.data:
            raise Fault(2, "Object %s doesn't exist" % model)
        return self.data[model]

    def get(self, model, rid):
        rec = self.table(model).get(rid)
        if rec is None:
            raise Fault(2, "Record does not exist or has been deleted. (Record: %s(%r,))" % (model, rid))
        return rec

    def comodel(self, model, f):
        return self.rel.get(model, {}).get(f)

    def raw(self, model, rec, f):
        fn = COMPUTED.get(model, {}).get(f)
        if fn:
            return fn(self, rec)
        if f in rec:
            return rec[f]
        if f == "display_name":
            return rec.get("name") or "%s,%s" % (model, rec["id"])
        return f == "active"  # records are active unless archived; other unknown fields read False

    def name(self, model, rid):
        rec = self.data.get(model, {}).get(rid)
        return self.raw(model, rec, "display_name") if rec else False

    def value(self, model, rec, f):
        v = self.raw(model, rec, f)
        co = self.comodel(model, f)
        if co and isinstance(v, int) and not isinstance(v, bool):
            n = self.name(co, v)
            return [v, n] if n is not False else False
        return v

    def render(self, model, rec, fields=None):
        if not fields:
            fields = [f for f in list(rec) + list(COMPUTED.get(model, {})) + ["display_name"] if f != "password"]
        out = {f: self.value(model, rec, f) for f in fields}
        out["id"] = rec["id"]
        return out

    # ---- domains --------------------------------------------------------------------------
    def flat(self, dom):
        out = []
        for x in dom or []:
            if isinstance(x, list) and x and isinstance(x[0], list):
                out += self.flat(x)  # a leaf wrapped in extra lists counts as the leaf
            else:
                out.append(x)
        return out

    def match(self, model, rec, dom):
        stack = []
        for x in reversed(dom):
            if x == "!":
                stack.append(not stack.pop())
            elif x in ("&", "|"):
                a, b = stack.pop(), stack.pop()
                stack.append((a and b) if x == "&" else (a or b))
            elif isinstance(x, list) and len(x) == 3:
                stack.append(self.leaf(model, rec, *x))
            else:
                raise Fault(1, "Invalid leaf %r" % (x,))
        return all(stack)

    def leaf(self, model, rec, f, op, v):
        op = {"==": "=", "child_of": "=", "parent_of": "="}.get(op, op)
        if op in NEG:
            return not self.leaf(model, rec, f, NEG[op], v)
        if op == "=" and isinstance(v, list):
            op = "in"
        if op == "in":
            return any(self.leaf(model, rec, f, "=", x) for x in (v if isinstance(v, list) else [v]))
        val = self.raw(model, rec, f)
        if isinstance(val, list):  # x2many compared with an id: "contains"
            return (not val) if v is False else any(self.test(x, op, v) for x in val)
        if self.comodel(model, f) and isinstance(v, str) and val:
            val = self.name(self.comodel(model, f), val)  # many2one compared with a name
        return self.test(val, op, v)

    @staticmethod
    def test(val, op, v):
        if op in ("like", "ilike", "=like", "=ilike"):
            if val is False or v is False:
                return False
            pat = str(v) if op[0] == "=" else "%" + str(v) + "%"
            rx = "".join(".*" if c == "%" else "." if c == "_" else re.escape(c) for c in pat)
            return re.fullmatch(rx, str(val), re.S | (re.I if "ilike" in op else 0)) is not None
        if op == "=":
            if isinstance(v, bool) or isinstance(val, bool):
                return isinstance(v, bool) and bool(val) == v
            if isinstance(val, str) != isinstance(v, str):
                return str(val) == str(v)
            return val == v
        if op in CMP:
            if isinstance(val, bool):
                return False
            try:
                return CMP[op](val, v)
            except TypeError:
                return CMP[op](str(val), str(v))
        raise Fault(1, "Invalid operator %r" % op)

    def key(self, model, rec, f):
        v = self.value(model, rec, f)
        if isinstance(v, list):
            v = v[1] if len(v) == 2 and isinstance(v[1], str) else len(v)
        return (0, 0, "") if v is False else (1, v, "") if isinstance(v, (int, float)) else (2, 0, str(v).lower())

    def search(self, model, dom, offset=0, limit=None, order=None):
        dom = self.flat(dom)
        recs = [r for r in self.table(model).values() if self.match(model, r, dom)]
        if not any(isinstance(x, list) and x[:1] == ["active"] for x in dom):
            recs = [r for r in recs if self.raw(model, r, "active")]
        for part in reversed([p.split() for p in (order or "id").split(",") if p.strip()]):
            recs.sort(key=lambda r: self.key(model, r, part[0]), reverse=part[-1].lower() == "desc")
        recs = recs[offset or 0:]
        return recs[:limit] if limit else recs

    # ---- writing --------------------------------------------------------------------------
    def create(self, model, vals):
        t = self.table(model)
        rid = max(t, default=0) + 1
        t[rid] = rec = {"id": rid}
        defaults = {f: d(self, vals) if callable(d) else d for f, d in DEFAULTS.get(model, {}).items() if f not in vals}
        self.put(model, rec, dict(defaults, **vals))
        rec["create_date"] = now()
        return rid

    def put(self, model, rec, vals):
        t = self.table(model)
        for f, v in vals.items():
            if f == "id":
                continue
            if self.comodel(model, f) and isinstance(v, list):
                v = v[0] if v else False
            elif isinstance(v, list) and v and isinstance(v[0], list):
                v = self.commands(rec.get(f) or [], v)
            elif isinstance(v, int) and not isinstance(v, bool) and any(isinstance(r.get(f), float) for r in t.values()):
                v = float(v)  # float fields always go back as doubles
            rec[f] = v

    @staticmethod
    def commands(cur, cmds):
        cur = list(cur)
        for c in cmds:
            if c[0] == 6:
                cur = list(c[2])
            elif c[0] == 4 and c[1] not in cur:
                cur.append(c[1])
            elif c[0] in (2, 3):
                cur = [i for i in cur if i != c[1]]
            elif c[0] == 5:
                cur = []
        return cur

    # ---- generic model methods (model, args, kwargs) -------------------------------------
    def search_read(self, model, a, kw):
        P = lambda i, n, d=None: a[i] if len(a) > i else kw.get(n, d)
        recs = self.search(model, P(0, "domain", []), P(2, "offset", 0), P(3, "limit"), P(4, "order"))
        return [self.render(model, r, P(1, "fields")) for r in recs]

    def read(self, model, a, kw):
        fields = a[1] if len(a) > 1 else kw.get("fields")
        return [self.render(model, self.get(model, i), fields) for i in ids(a[0] if a else kw.get("ids"))]

    def search_ids(self, model, a, kw):
        P = lambda i, n, d=None: a[i] if len(a) > i else kw.get(n, d)
        recs = self.search(model, P(0, "domain", []), P(1, "offset", 0), P(2, "limit"), P(3, "order"))
        return len(recs) if P(4, "count") else [r["id"] for r in recs]

    def search_count(self, model, a, kw):
        return len(self.search(model, a[0] if a else kw.get("domain", [])))

    def create_m(self, model, a, kw):
        vals = a[0] if a else kw.get("vals_list", {})
        return [self.create(model, v) for v in vals] if isinstance(vals, list) else self.create(model, vals)

    def write(self, model, a, kw):
        for i in ids(a[0]):
            self.put(model, self.get(model, i), a[1] if len(a) > 1 else kw.get("vals", {}))
        return True

    def unlink(self, model, a, kw):
        for i in ids(a[0]):
            self.get(model, i)
            del self.data[model][i]
        return True

ORM = {"search_read": Store.search_read, "read": Store.read, "search": Store.search_ids,
       "search_count": Store.search_count, "create": Store.create_m, "write": Store.write,
       "unlink": Store.unlink}

# ---- computed fields: (store, record) -> stored-form value ---------------------------------
def inverse(model, field):
    return lambda s, r: [x["id"] for x in s.data[model].values() if x.get(field) == r["id"]]

def related(m2o, comodel, f):
    return lambda s, r: s.data[comodel].get(r.get(m2o), {}).get(f, False)

def internal_qty(s, product):
    locs = s.data["stock.location"]
    return float(sum(q.get("quantity", 0.0) for q in s.data["stock.quant"].values()
                     if q.get("product_id") == product and locs.get(q.get("location_id"), {}).get("usage") == "internal"))

def leave_days(s, r):
    try:
        a, b = (datetime.datetime.strptime(r[k], DT) for k in ("date_from", "date_to"))
    except (KeyError, TypeError, ValueError):
        return 0.0
    if a.date() == b.date():
        return min(round((b - a).total_seconds() / 3600 / 8, 2), 1.0)
    return float((b.date() - a.date()).days + 1)

def leave_duration(s, r):
    d = leave_days(s, r)
    return "%g hours" % (d * 8) if d < 1 else "%g day%s" % (d, "s" if d != 1 else "")

def worked_hours(s, r):
    try:
        a, b = (datetime.datetime.strptime(r[k], DT) for k in ("check_in", "check_out"))
    except (KeyError, TypeError, ValueError):
        return 0.0  # still open
    return round((b - a).total_seconds() / 3600, 4)

def last_attendance(s, r):
    att = [a for a in s.data["hr.attendance"].values() if a.get("employee_id") == r["id"]]
    return max(att, key=lambda a: a["id"]) if att else None

def moves_of(s, p):
    return [s.data["stock.move"][i] for i in COMPUTED["stock.picking"]["move_ids"](s, p)]

COMPUTED = {
    "res.users": {"employee_ids": inverse("hr.employee", "user_id")},
    "hr.employee": {
        "attendance_ids": inverse("hr.attendance", "employee_id"),
        "last_attendance_id": lambda s, r: (last_attendance(s, r) or {}).get("id", False),
        "attendance_state": lambda s, r: "checked_in" if last_attendance(s, r) and not last_attendance(s, r).get("check_out") else "checked_out"},
    "stock.picking": {
        "move_ids": inverse("stock.move", "picking_id"),
        "sum_product_uom_qty": lambda s, r: float(sum(m.get("product_uom_qty", 0.0) for m in moves_of(s, r))),
        "product_id": lambda s, r: next((m["product_id"] for m in moves_of(s, r)), False)},
    "stock.location": {"quant_ids": inverse("stock.quant", "location_id")},
    "netix_warehouse.storage_box": {"quants_ids": inverse("stock.quant", "storage_box_id")},
    "stock.quant": {
        "display_name": lambda s, r: s.name("product.product", r.get("product_id")),
        "location_type": related("location_id", "stock.location", "usage"),
        "location_barcode": related("location_id", "stock.location", "barcode"),
        "product_barcode": related("product_id", "product.product", "barcode"),
        "storage_box_barcode": related("storage_box_id", "netix_warehouse.storage_box", "barcode")},
    "stock.inventory": {
        "line_ids": inverse("stock.inventory.line", "inventory_id"),
        "lines_count": lambda s, r: len(COMPUTED["stock.inventory"]["line_ids"](s, r))},
    "product.template": {
        "product_variant_ids": inverse("product.product", "product_tmpl_id"),
        "product_variant_count": lambda s, r: len(COMPUTED["product.template"]["product_variant_ids"](s, r)),
        "qty_available": lambda s, r: float(sum(internal_qty(s, p) for p in COMPUTED["product.template"]["product_variant_ids"](s, r)))},
    "product.product": {"qty_available": lambda s, r: internal_qty(s, r["id"])},
    "project.task": {"stage_is_done_stage": related("stage_id", "project.task.type", "is_closed")},
    "hr.expense": {"total_amount": lambda s, r: round(float(r.get("local_price") or 0) * float(r.get("quantity") or 0), 2)},
    "hr.expense.sheet": {
        "expense_line_ids": inverse("hr.expense", "sheet_id"),
        "total_amount": lambda s, r: float(sum(COMPUTED["hr.expense"]["total_amount"](s, e) for e in s.data["hr.expense"].values() if e.get("sheet_id") == r["id"]))},
    "hr.leave": {"number_of_days": leave_days, "duration_display": leave_duration},
    "hr.attendance": {"worked_hours": worked_hours},
    "mrp.workcenter": {"last_productivity_state_id": lambda s, r: max(
        ((p["id"], p.get("loss_id")) for p in s.data["mrp.workcenter.productivity"].values() if p.get("workcenter_id") == r["id"]),
        default=(0, r.get("last_productivity_state_id", False)))[1]},
}
DEFAULTS = {
    "stock.move": {"quantity_done": 0.0, "state": "draft"},
    "project.task": {"kanban_state": "normal", "progress": 0, "active": True, "user_id": lambda s, v: s.uid,
                     "stage_id": lambda s, v: next((t["id"] for t in s.search("project.task.type", [["project_ids", "=", v.get("project_id")]], order="sequence")), False)},
    "hr.expense": {"state": "draft", "quantity": 1.0, "employee_id": lambda s, v: employee(s)["id"]},
    "hr.leave": {"state": "confirm"},
    "mrp.workcenter.productivity": {"date_start": lambda s, v: now(), "user_id": lambda s, v: s.uid},
}

# ---- stock methods ---------------------------------------------------------------------------
def open_moves(s, p):
    return [m for m in moves_of(s, p) if m.get("state") not in ("done", "cancel")]

def quant_add(s, product, loc, qty):
    if s.data["stock.location"].get(loc, {}).get("usage") != "internal" or not qty:
        return
    q = next((q for q in s.data["stock.quant"].values() if q.get("product_id") == product and q.get("location_id") == loc), None)
    if q:
        q["quantity"] = float(q.get("quantity", 0.0)) + qty
    else:
        s.create("stock.quant", {"product_id": product, "location_id": loc, "storage_box_id": False, "lot_id": False, "quantity": float(qty)})

def next_name(s, name):
    pre = str(name).rsplit("/", 1)[0] + "/"
    nums = [int(str(x.get("name"))[len(pre):]) for x in s.data["stock.picking"].values()
            if str(x.get("name")).startswith(pre) and str(x.get("name"))[len(pre):].isdigit()]
    return pre + "%05d" % (max(nums, default=0) + 1)

def finish(s, picks, backorder):
    """Done quantities become done (and move stock); the rest goes to a backorder or is dropped."""
    for p in picks:
        bo = False
        for m in open_moves(s, p):
            done, dem = float(m.get("quantity_done") or 0), float(m.get("product_uom_qty") or 0)
            if done < dem and backorder:
                bo = bo or s.create("stock.picking", dict(p, name=next_name(s, p["name"]), backorder_id=p["id"], state="assigned", date_done=False))
                if not done:
                    m["picking_id"] = bo
                    continue
                s.create("stock.move", dict(m, picking_id=bo, product_uom_qty=dem - done, quantity_done=0.0, state="assigned"))
            if done:
                m.update(product_uom_qty=min(dem, done), state="done")
                quant_add(s, m.get("product_id"), m.get("location_id"), -done)
                quant_add(s, m.get("product_id"), m.get("location_dest_id"), done)
            else:
                m["state"] = "cancel"
        p.update(state="done", date_done=now())
    return True

def button_validate(s, a, kw):
    picks = [s.get("stock.picking", i) for i in ids(a[0] if a else [])]
    if any(float(m.get("quantity_done") or 0) < float(m.get("product_uom_qty") or 0) for p in picks for m in open_moves(s, p)):
        return {"name": "Create Backorder?", "type": "ir.actions.act_window", "res_model": "stock.backorder.confirmation",
                "view_mode": "form", "target": "new",
                "context": {"default_pick_ids": [[4, p["id"]] for p in picks], "button_validate_picking_ids": [p["id"] for p in picks]}}
    return finish(s, picks, False)

def wizard_picks(s, a):
    """The pickings of the given confirmation records."""
    return [s.get("stock.picking", j) for i in ids(a[0] if a else []) for j in s.get("stock.backorder.confirmation", i).get("pick_ids") or []]

def within(s, loc, roots):
    while loc:
        if loc in roots:
            return True
        loc = s.data["stock.location"].get(loc, {}).get("location_id")
    return False

def inventory_start(s, a, kw):
    for inv in [s.get("stock.inventory", i) for i in ids(a[0])]:
        if inv.get("state") != "draft":
            continue
        roots, prods = inv.get("location_ids") or [], inv.get("product_ids") or []
        for q in list(s.data["stock.quant"].values()):
            loc = s.data["stock.location"].get(q.get("location_id"), {})
            if loc.get("usage") == "internal" and (not roots or within(s, q["location_id"], roots)) and (not prods or q.get("product_id") in prods):
                s.create("stock.inventory.line", {
                    "inventory_id": inv["id"], "product_id": q["product_id"], "location_id": q["location_id"],
                    "prod_lot_id": q.get("lot_id") or False, "theoretical_qty": q.get("quantity", 0.0), "product_qty": q.get("quantity", 0.0),
                    "product_tracking": s.data["product.product"].get(q["product_id"], {}).get("tracking", "none")})
        inv["state"] = "confirm"
    return True

def inventory_validate(s, a, kw):
    """The app counts into theoretical_qty, capped at product_qty (the quantity the line started with)."""
    for inv in [s.get("stock.inventory", i) for i in ids(a[0])]:
        if inv.get("state") != "confirm":
            continue
        for i in COMPUTED["stock.inventory"]["line_ids"](s, inv):
            line = s.data["stock.inventory.line"][i]
            quant_add(s, line.get("product_id"), line.get("location_id"), float(line.get("theoretical_qty") or 0) - float(line.get("product_qty") or 0))
        inv.update(state="done", date=now())
    return True

def inventory_cancel_draft(s, a, kw):
    for inv in [s.get("stock.inventory", i) for i in ids(a[0])]:
        for i in COMPUTED["stock.inventory"]["line_ids"](s, inv):
            del s.data["stock.inventory.line"][i]
        inv["state"] = "draft"
    return True

# ---- Time Off (JSON-RPC model hr.response.start.endPoint); answers are {"recordsH": ...} ------
def employee(s, who=False):
    emps = s.data["hr.employee"]
    who = int(who) if str(who).strip().isdigit() else False
    if who in emps:
        return emps[who]
    e = next((e for e in emps.values() if e.get("user_id") in (who or s.uid, s.uid)), None)
    if not e:
        raise Fault(2, "No employee is linked to user %s" % s.uid)
    return e

def leave_types(s, emp):
    out = []
    for t in s.search("hr.leave.type", []):
        mine = lambda r: r.get("employee_id") == emp["id"] and r.get("holiday_status_id") == t["id"]
        alloc = sum(a.get("number_of_days", 0.0) for a in s.data["hr.leave.allocation"].values() if mine(a) and a.get("state") == "validate")
        taken = sum(leave_days(s, l) for l in s.data["hr.leave"].values() if mine(l) and l.get("state") in ("confirm", "validate1", "validate"))
        limited = t.get("requires_allocation", "yes") != "no"
        out.append({"leave_type_id": t["id"], "name": t["name"], "requires_allocation": t.get("requires_allocation", "yes"),
                    "max_leaves": float(alloc), "leaves_taken": float(taken), "remaining_leaves": float(alloc - taken) if limited else False})
    return out

def time_off_type(s, a, kw):
    return {"recordsH": leave_types(s, employee(s))}

def get_read_multi(s, a, kw):
    return {"recordsH": s.read(a[0], [a[1], a[2] if len(a) > 2 else None], {})}

def time_off_list(s, a, kw):
    emp = employee(s, a[0] if a else False)
    fields = ["name", "date_from", "date_to", "state", "holiday_status_id", "duration_display", "number_of_days"]
    return {"recordsH": s.search_read("hr.leave", [[["employee_id", "=", emp["id"]]], fields, 0, None, "date_from desc"], {})}

def available_leave_types(s, a, kw):
    wanted = ids(a[1]) if len(a) > 1 else []
    return {"recordsH": [{"id": t["leave_type_id"], "name": t["name"]} for t in leave_types(s, employee(s, a[0] if a else False))
                         if (not wanted or t["leave_type_id"] in wanted) and (t["remaining_leaves"] is False or t["remaining_leaves"] > 0)]}

def basic_info(s, a, kw):
    return {"recordsH": s.render("hr.employee", employee(s), ["name", "user_id", "department_id", "parent_id", "job_title", "work_email"])}

def leave_event(s, a, kw):
    """[command, leave id, vals]: 0 requests a new leave, 1 edits one, 2 cancels one."""
    cmd, rid = a[0], a[1] if len(a) > 1 else 0
    box = a[2] if len(a) > 2 else {}
    vals = {}
    for v in (box if isinstance(box, list) else [box]):  # the dicts in the list (a bare placeholder may come first)
        vals.update(v if isinstance(v, dict) else {})
    vals = {k: v for k, v in vals.items() if k not in ("id", "state", "employee_id") and v is not False}
    if cmd == 0:
        missing = [f for f in ("holiday_status_id", "date_from", "date_to") if f not in vals]
        if missing:
            raise Fault(2, "The following fields are invalid: %s" % ", ".join(missing))
        return {"recordsH": s.create("hr.leave", dict(vals, employee_id=employee(s)["id"]))}
    leave = s.get("hr.leave", rid)
    if cmd == 1:
        s.put("hr.leave", leave, vals)
    elif cmd == 2:
        leave["state"] = "cancel"
    else:
        raise Fault(2, "Unknown command %r" % (cmd,))
    return {"recordsH": True}

METHODS = {
    "stock.picking": {"button_validate": button_validate},
    "stock.backorder.confirmation": {
        "process": lambda s, a, kw: finish(s, wizard_picks(s, a), True),
        "process_cancel_backorder": lambda s, a, kw: finish(s, wizard_picks(s, a), False)},
    "stock.inventory": {"action_start": inventory_start, "action_validate": inventory_validate,
                        "action_cancel_draft": inventory_cancel_draft},
    "hr.response.start.endPoint": {
        "timeOffType": time_off_type, "getReadMulti": get_read_multi, "timeOffM": time_off_list,
        "getAvailableLeaveType": available_leave_types, "getBasicInfo": basic_info, "ModelCreateEvent": leave_event},
}

# ---- services ----------------------------------------------------------------------------------
STORE = None

def check_db(db):
    if db != STORE.db:
        raise Fault(1, 'database "%s" does not exist' % db)

def version():
    return {"server_version": "14.0", "server_version_info": [14, 0, 0, "final", 0, ""], "server_serie": "14.0", "protocol_version": 1}

def authenticate(db, login, password, context=None):
    check_db(db)
    user = next((u for u in STORE.data["res.users"].values() if u.get("login") == login), None)
    return user["id"] if user and user.get("password") == password else False

def execute_kw(db, uid, password, model, method, args=None, kwargs=None):
    with STORE.lock:
        check_db(db)
        user = STORE.data["res.users"].get(uid)
        if not user or user.get("password") != password:
            raise Fault(3, "Access Denied")
        args, kwargs = clean(args or []), clean(kwargs or {})
        kwargs, STORE.uid = kwargs if isinstance(kwargs, dict) else {}, uid
        fn = METHODS.get(model, {}).get(method)
        if fn:
            return clean(fn(STORE, args, kwargs))
        if model not in METHODS:
            STORE.table(model)
        if method not in ORM or model not in STORE.data:
            raise Fault(2, "The method '%s' does not exist on the model '%s'" % (method, model))
        return clean(ORM[method](STORE, model, args, kwargs))

SERVICES = {
    "common": {"version": version, "authenticate": authenticate, "login": lambda db, login, pw: authenticate(db, login, pw)},
    "object": {"execute_kw": execute_kw, "execute": lambda db, uid, pw, model, method, *a: execute_kw(db, uid, pw, model, method, list(a))},
}
DISPATCH = {}
for _name, _funcs in SERVICES.items():
    DISPATCH["/xmlrpc/2/" + _name] = SimpleXMLRPCDispatcher(allow_none=False, encoding="utf-8")
    for _fn_name, _fn in _funcs.items():
        DISPATCH["/xmlrpc/2/" + _name].register_function(lambda *a, _fn=_fn: clean(_fn(*clean(list(a)))), _fn_name)

def jsonrpc(body):
    rid = None
    try:
        req = json.loads(body)
        rid, p = req.get("id"), req.get("params") or {}
        fn = SERVICES.get(p.get("service"), {}).get(p.get("method"))
        if not fn:
            raise Fault(1, "Unknown method %s.%s" % (p.get("service"), p.get("method")))
        return {"jsonrpc": "2.0", "id": rid, "result": clean(fn(*clean(p.get("args") or [])))}
    except Exception as e:
        msg = e.faultString if isinstance(e, Fault) else "%s: %s" % (type(e).__name__, e)
        return {"jsonrpc": "2.0", "id": rid, "error": {"code": 200, "message": msg, "data": {"name": type(e).__name__, "message": msg}}}

class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        path = re.sub("/+", "/", self.path.split("?")[0]).rstrip("/")
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if path == "/jsonrpc":
            out, ctype = json.dumps(jsonrpc(body)).encode(), "application/json"
        elif path in DISPATCH:
            out, ctype = DISPATCH[path]._marshaled_dispatch(body), "text/xml"
        else:
            return self.send_error(404)
        self.send_response(200)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, *args):
        pass

def main():
    global STORE
    STORE = Store(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.daemon_threads = True
    print("ERP stand-in listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()

if __name__ == "__main__":
    main()
