# Writes aapt's public.xml from R.java, so that aapt gives each resource the id R fixes for it.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
/static int/ {
  split($4, field, /[=;]/)
  name = field[1]
  if (type == "style") gsub(/_/, ".", name)
  printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, field[2]
}
END { print "</resources>" }
