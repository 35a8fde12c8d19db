#!/usr/bin/env python3
"""Builds the sample APK expansion file from the SQL kept in src/main/sql.

usage: python3 build/sample-obb.py <basedir> <build dir>

src/main/sql/data.sql and external.sql become data.db and external.db (in <build dir>/sample-db/),
which are packed as the zip entries "data.db" and "external.db" into
<build dir>/main.1.com.melnonix.sttm.obb, the name and layout ObbManager and
SplashActivity.checkDatabaseStatus look for in Context.getObbDir().
"""
import os
import sqlite3
import sys
import zipfile

OBB_NAME = "main.1.com.melnonix.sttm.obb"
DATABASES = ("data.db", "external.db")


def build_database(sql_path, db_path):
    if os.path.exists(db_path):
        os.remove(db_path)
    with open(sql_path, encoding="utf-8") as sql:
        script = sql.read()
    connection = sqlite3.connect(db_path)
    try:
        connection.executescript(script)
        connection.commit()
    finally:
        connection.close()


def main(basedir, build_dir):
    sql_dir = os.path.join(basedir, "src", "main", "sql")
    db_dir = os.path.join(build_dir, "sample-db")
    os.makedirs(db_dir, exist_ok=True)
    obb_path = os.path.join(build_dir, OBB_NAME)
    # Entries are stored uncompressed, as APK expansion zips are made.
    with zipfile.ZipFile(obb_path, "w", zipfile.ZIP_STORED) as obb:
        for name in DATABASES:
            db_path = os.path.join(db_dir, name)
            build_database(os.path.join(sql_dir, name[:-3] + ".sql"), db_path)
            obb.write(db_path, name)
    print("wrote " + obb_path)


if __name__ == "__main__":
    if len(sys.argv) != 3:
        sys.exit("usage: sample-obb.py <basedir> <build dir>")
    main(sys.argv[1], sys.argv[2])
