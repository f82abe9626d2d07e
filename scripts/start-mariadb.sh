#!/usr/bin/env bash
# Installs MariaDB from Debian's packages when it is missing, starts it on localhost and creates
# the database and the user that application.properties names.
set -euo pipefail

if ! command -v mariadbd >/dev/null 2>&1 && ! command -v mysqld >/dev/null 2>&1; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update
  apt-get install -y mariadb-server
fi

if ! mysqladmin ping --silent 2>/dev/null; then
  mkdir -p /run/mysqld
  chown mysql:mysql /run/mysqld 2>/dev/null || true
  (mysqld_safe --bind-address=127.0.0.1 >/dev/null 2>&1 &)
  for _ in $(seq 1 60); do
    mysqladmin ping --silent 2>/dev/null && break
    sleep 1
  done
fi

mysql -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS dortavik;
CREATE USER IF NOT EXISTS 'dortavik'@'localhost' IDENTIFIED BY 'dortavik';
CREATE USER IF NOT EXISTS 'dortavik'@'127.0.0.1' IDENTIFIED BY 'dortavik';
GRANT ALL PRIVILEGES ON dortavik.* TO 'dortavik'@'localhost';
GRANT ALL PRIVILEGES ON dortavik.* TO 'dortavik'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
