// The file preview's viewer pages (AskFilePreviewActivity loads them with ?file=<the file's url>):
// plain readers written for the app, each showing the file's content as text, tables or images.
var fileUrl = new URLSearchParams(location.search).get("file");
var content = document.getElementById("content");

function show(text) {
  var pre = document.createElement("pre");
  pre.textContent = text;
  content.appendChild(pre);
}

function fail(error) {
  show("Could not read the file: " + error);
}

function fetchFile() {
  return fetch(fileUrl).then(function (r) {
    if (!r.ok) throw new Error("HTTP " + r.status);
    return r;
  });
}

// The entries of a zip file (Office documents) by name, each read on demand as text.
function readZip(buffer) {
  var view = new DataView(buffer), end = buffer.byteLength - 22;
  while (end >= 0 && view.getUint32(end, true) !== 0x06054b50) end--;
  if (end < 0) throw new Error("not a zip file");
  var count = view.getUint16(end + 10, true), at = view.getUint32(end + 16, true), entries = {};
  for (var i = 0; i < count; i++) {
    var method = view.getUint16(at + 10, true), size = view.getUint32(at + 20, true);
    var nameLength = view.getUint16(at + 28, true), extra = view.getUint16(at + 30, true), note = view.getUint16(at + 32, true);
    var offset = view.getUint32(at + 42, true);
    var name = new TextDecoder().decode(new Uint8Array(buffer, at + 46, nameLength));
    entries[name] = { method: method, size: size, offset: offset };
    at += 46 + nameLength + extra + note;
  }
  return {
    names: Object.keys(entries),
    text: function (name) {
      var e = entries[name];
      if (!e) return Promise.resolve(null);
      var start = e.offset + 30 + view.getUint16(e.offset + 26, true) + view.getUint16(e.offset + 28, true);
      var data = new Uint8Array(buffer, start, e.size);
      if (e.method === 0) return Promise.resolve(new TextDecoder().decode(data));
      var stream = new Blob([data]).stream().pipeThrough(new DecompressionStream("deflate-raw"));
      return new Response(stream).text();
    }
  };
}

function xml(text) {
  return new DOMParser().parseFromString(text, "application/xml");
}
